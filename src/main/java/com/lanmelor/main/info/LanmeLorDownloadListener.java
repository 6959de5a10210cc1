/*
 * Callbacks for an app download's lifecycle: start, progress, finish, failure, install and pause.
 */
package com.lanmelor.main.info;

/**
 * 下载的监听参数调用的相关接口
 */
public interface LanmeLorDownloadListener {

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();

    void onPause();

}
