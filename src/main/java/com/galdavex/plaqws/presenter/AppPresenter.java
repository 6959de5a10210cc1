package com.galdavex.plaqws.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.contants.Contast;
import com.galdavex.plaqws.net.HttpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AppPresenter {


    AppView mainView;
    Context context;
    HttpUtils httpUtils;

    public AppPresenter(AppView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    public interface AppView extends BaseView {

        void openApp(ResultBean bean);
        void closeApp(ResultBean bean);
        void adInfo(ResultBean bean);
        void upLoadUserErrorLogs(ResultBean bean);//错误日志

    }

    /**
     * 错误日志
     *
     */
    public void upLoadUserErrorLogs(String logContent,String logLevel,String versionCode) {
        RequestBody body = new FormBody.Builder()
                .add("logContent", StringUtils.cleanEmpty(logContent))
                .add("versionCode", StringUtils.cleanEmpty(versionCode))
                .add("logLevel", StringUtils.cleanEmpty(logLevel))
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_ERRORLOG,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.upLoadUserErrorLogs(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 广告信息
     *
     */
    public void adInfo(String placementId, String networkPlacementId,
                       String networkId, String networkName,
                       String groupId, String abFlag,
                       String loadPriority, String playPriority,
                       String ecpm, String currency,
                       String isHeaderBidding, String loadId,
                       String userId, String adType,
                       String networkAdType, String scene,
                       String pecpm, String options,
                       String bidType, String adSourceIndex,
                       String channelObject, String channelId) {
        RequestBody body = new FormBody.Builder()
                .add("placementId", placementId)
                .add("networkPlacementId", networkPlacementId)
                .add("networkId", networkId)
                .add("networkName", networkName)
                .add("groupId", groupId)
                .add("abFlag", abFlag)
                .add("loadPriority", loadPriority)
                .add("playPriority", playPriority)
                .add("ecpm", ecpm)
                .add("currency", currency)
                .add("isHeaderBidding", isHeaderBidding)
                .add("loadId", loadId)
                .add("userId", userId)
                .add("adType", adType)
                .add("networkAdType", networkAdType)
                .add("scene", scene)
                .add("pecpm", pecpm)
                .add("options", options)
                .add("bidType", bidType)
                .add("adSourceIndex", adSourceIndex)
                .add("channelObject", channelObject)
                .add("channelId", channelId)
                .build();
    }

    /**
     * 开启apk
     *
     */
    public void openApp() {
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_OPEN_APP,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.openApp(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 关闭apk
     *
     */
    public void closeApp(String recordsId) {
        RequestBody body = new FormBody.Builder()
                .add("recordsId", StringUtils.cleanEmpty(recordsId))
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_CLOSE_APP,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.closeApp(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


}
