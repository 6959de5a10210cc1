package com.lanmelor.main.info;

/**
 * 与Draw信息流互动的接口
 */
public interface MgAdInteractionListener {

    /**
     * 当前广告的曝光
     */
    void onAdShow();

    /**
     * 当前广告的点击
     */
    void onClicked();

    /**
     * 当前广告的关闭
     */
    void onDislikeClicked();

    /**
     * 下载提示--弹窗显示
     */
    void onDownloadTipsDialogShow();

    /**
     * 下载提示--弹窗隐藏
     */
    void onDownloadTipsDialogDismiss();

    /**
     * 视频广告-- 渲染失败
     */
    void onRenderFail(String msg);

    /**
     * 视频广告- 渲染成功
     */
    void onRenderSuccess();
}
