package com.lanmelor.main.info;

import android.content.Context;
import android.view.View;

/**
 * Draw视频信息流
 */
public interface LanmeLorDrawAd {

    /******  广告基本数据 ****/

    // 获取Draw广告的View
    View getDrawView(Context context);


    // 获取物料类型
    int getMaterialType();

    // 获取交互类型
    int getInteractionType();

    // 获取ECPM
    int getECPM();

    // 信息流广告的回调
    void setAdInteractionListener(MgAdInteractionListener listener);

    // 设置竞价的逻辑,广告数据
    void setBidEcpm(long ecpm, long second);

}
