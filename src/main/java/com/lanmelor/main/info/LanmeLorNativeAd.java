package com.lanmelor.main.info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 原生广告的接口
 */
public interface LanmeLorNativeAd {

    /**
     * 交互类型 app下载或者浏览器打开
     */
    int getInteractionType();

    /**
     * 自渲染，自定义渲染
     * 获取图片列表
     */
    List<String> getImageList();

    // 视频播放的控制
    View getVideoView(Context context, boolean debug);

    /**
     * 1.3 广告物料的注册回调
     */

    /**
     * 1.3.1 注册广告的点击操作
     * clickView当前点击需要注册按钮视图
     */
    // 广告的点击注册
    void registerViewForInteraction(Activity activity, ViewGroup adLayout, List<View> clickView, MgAdInteractionListener listener);

    /**
     * 1.4. 广告授权处理
     * 权限App包名
     * 包大小
     * 应用权限以及地址链接
     */
    String getAppPrivacyUrl();

    /**
     * The package name, size, version and permission getters supply the app details shown with a
     * download ad.
     */
    String getAppPackageName();


    /**
     * Package size is a long, so sizes beyond the int range still fit.
     */
    long getAppPackageSize();

    String getPermissionInfo();

    String getPermissionInfoUrl();

    /**
     * 1.5.1 广告信息描述 展示的相关样式
     * 广告来源信息展示
     */
    // 广告的来源图标。
    String getAdSourceLogoUrl();

    // 描述 : 一般赋值为广告
    String getAdDescription();

    // 视频长度
    int getVideoDuration();

    //app 应用的分数
    float getAppScore();

    //app 下载次数描述
    String getAppDownloadCountDes();

    //广告的视频地址
    String getVideoUrl();

    /**
     * Cover image for the video, used together with getVideoUrl.
     */
    String getVideoCoverImage();

    //产品名称
    String getProductName();

    //制造商的名称
    String getCorporationName();

    /**
     * App version string, one of the app details listed with the package name.
     */
    String getAppVersion();

    // 设置下载的监听
    void setDownloadListener(LanmeLorDownloadListener downListener);

    // app应用名称
    String getAppName();

    // 动作按钮简介
    String getActionDescription();

    //应用介绍描述
    String getIntroductionInfo();

    // 应用介绍描述信息
    String getIntroductionInfoUrl();

    //app 商店上的图标
    String getAppIconUrl();

    // 品牌的logo
    Bitmap getAdlogo();

    //物料类型
    int getMaterialType();

    // 获取当前广告的ECPM
    int getECPM();

}
