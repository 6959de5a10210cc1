/*
 * Drives the startup sequence. initAttr either logs in or requests the home page, and both replies
 * post message 1, whose handler requests the system info. The system-info callback starts the ad
 * SDK, stores the info in MyApp, and requests the user info and five ad groupings; each grouping
 * reply is parsed into a custom map for one placement. The user-info callback then branches on the
 * stored ISNORISK value: it runs the device risk check, shows the opening ad and moves on after 7
 * seconds, or goes straight to MainActivity. Callbacks reach views and MyApp state through
 * runOnUiThread, and goMain finishes this activity.
 */
package com.galdavex.plaqws.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.GroupingBean;
import com.galdavex.plaqws.bean.HomePageListBean;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.SystemInfoBean;
import com.galdavex.plaqws.bean.TokenBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.TimeUtils;
import com.galdavex.plaqws.utils.ToastUtil;
import com.windmill.sdk.WMNetworkInitListener;
import com.windmill.sdk.WindMillAd;

import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

public class LoadingActivity extends BaseActivity {

    /**
     * Only the first goMain call on the no-risk path opens MainActivity. Later calls, such as a
     * delayed message 2, do nothing.
     */
    boolean jump = true;

    @Override
    public int setLayout() {
        return R.layout.activity_loading;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initAction() {

    }

    @Override
    public void initAttr() {
        // An empty stored token means there is no session yet, so the code logs in first.
        // Otherwise it requests the home page directly. Both replies post message 1, so either
        // path leads to loading the system info.
        if (StringUtils.isEmpty(SpUtils.getString(this, "TOKEN"))) {
            presenter.loginUser();
        } else {
            presenter.videoHomePage("");
        }

        // The connectivity check only shows a warning. The request above has already been sent and
        // is not held back.
        if (!isNetwork()) {
            ToastUtil.showMessage("网络未连接");
        }
    }

    @Override
    public void loginUser(TokenBean tokenBean) {
        super.loginUser(tokenBean);
        // Message 1 makes the handler call getData, which requests the system info.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        super.findUserInfo(userInfoBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The next line reads MyApp.systemInfoBean without a null check. It relies on
                // loadingInitialSystemInfo storing that value before it requests the user info.
                MyApp.userInfoBean = userInfoBean;
                // The rewarded placement is set up only when the system info names one, and the
                // user id is passed along with it.
                if (!StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd())) {
                    initReward(MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd(), userInfoBean.getData().getId());
                }
                if (TimeUtils.getDate(MyApp.userInfoBean.getData().getVipTime()) > System.currentTimeMillis()) {
                    SpUtils.getBoolean(LoadingActivity.this, "VIP", true);
                } else {
                    SpUtils.getBoolean(LoadingActivity.this, "VIP", false);
                }

                // ISNORISK caches the last risk verdict. The default 0 means there is no verdict
                // yet, so the device check runs; 1 means no risk and 2 means risky. Any other
                // value leaves the activity on this screen.
                int num = SpUtils.getInt(LoadingActivity.this, "ISNORISK", 0);
                if (num == 0) {
                    initAliyunDevice();
                } else if (num == 1) {
                    MyApp.isNoRisk = true;
                    showOpenAds(true);
                    // Message 2 calls goMain after 7000 ms, so the app moves on after seven
                    // seconds whatever the opening ad does.
                    handler.sendEmptyMessageDelayed(2, 7000);
                } else if (num == 2) {
                    MyApp.isNoRisk = false;
                    goMain();
                }
            }
        });
    }

    @Override
    public void videoHomePage(HomePageListBean homePageListBean) {
        // The home-page list is ignored here; the reply only posts message 1, the same as the
        // login path.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void loadingInitialSystemInfo(SystemInfoBean systemInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // The ad SDK is started with the app id before any grouping reply registers
                // placement maps with it.
                initAds(systemInfoBean.getData().getAd().getAppId());
                // This is stored before the user-info and grouping requests are sent, because
                // their callbacks read MyApp.systemInfoBean.
                MyApp.systemInfoBean = systemInfoBean;
                presenter.findUserInfo();

                // Ids 1, 2, 4, 5 and 7 map to the rewarded, splash, interstitial, feed and banner
                // placements in getAdGrouping.
                presenter.getAdGrouping("1");
                presenter.getAdGrouping("2");
                presenter.getAdGrouping("4");
                presenter.getAdGrouping("5");
                presenter.getAdGrouping("7");
            }

        });
    }

    @Override
    public void getAdGrouping(GroupingBean groupingBean, String id) {
        super.getAdGrouping(groupingBean, id);
        // A reply is ignored if no system info is cached or if its id is not one of the five
        // requested.
        if (MyApp.systemInfoBean != null) {
            if (id.equals("1")) {
                // initAds2 expects the grouping's toString form to look like {k=v, k2=v2}.
                initAds2(MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd(), groupingBean.getData().getGrouping().toString());
            } else if (id.equals("2")) {
                initAds2(MyApp.systemInfoBean.getData().getAd().getSplashAd(), groupingBean.getData().getGrouping().toString());
            } else if (id.equals("4")) {
                initAds2(MyApp.systemInfoBean.getData().getAd().getInterstitialAd(), groupingBean.getData().getGrouping().toString());
            } else if (id.equals("5")) {
                initAds2(MyApp.systemInfoBean.getData().getAd().getFeedAd(), groupingBean.getData().getGrouping().toString());
            } else if (id.equals("7")) {
                initAds2(MyApp.systemInfoBean.getData().getAd().getBannerAd(), groupingBean.getData().getGrouping().toString());
            }
        }
    }

    @Override
    public void getRisk(ResultBean resultBean) {
        super.getRisk(resultBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Boolean.valueOf returns true only for the text "true", ignoring case. Null or
                // any other text counts as risky.
                MyApp.isNoRisk = Boolean.valueOf(resultBean.getData());
                Log.e("风险识别请求10", MyApp.isNoRisk + "");
                if (MyApp.isNoRisk) {
                    // The verdict is saved so that later launches skip the device check and take
                    // the matching branch in findUserInfo.
                    SpUtils.putInt(LoadingActivity.this, "ISNORISK", 1);
                    showOpenAds(true);
                    handler.sendEmptyMessageDelayed(2, 7000);
                } else {
                    SpUtils.putInt(LoadingActivity.this, "ISNORISK", 2);
                    goMain();
                }
            }
        });
    }

    @Override
    public void fail(int code, String msg) {
        super.fail(code, msg);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    /**
     * Returns true only when the active network uses Wi-Fi or cellular transport and reports
     * internet capability. Other transports, or an active network with no capabilities, count as
     * offline.
     */
    private boolean isNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return hasInternetConnection(manager);
                }
            }
        }
        return false;
    }

    /**
     * Looks up the active network's capabilities again and checks NET_CAPABILITY_INTERNET. That
     * flag means the network claims internet access, not that access has been validated.
     */
    public boolean hasInternetConnection(ConnectivityManager manager) {
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (networkCapabilities != null) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public void getData() {
        presenter.loadingInitialSystemInfo();
    }

    @Override
    public void goMain() {
        // When isNoRisk is set, MainActivity is opened through goActivity at most once, guarded by
        // jump. Otherwise a plain intent starts it on every call.
        if (MyApp.isNoRisk) {
            if (jump) {
                jump = false;
                goActivity(MainActivity.class);
                finish();
            }
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets the WindMill SDK flags and starts it with the app id from the system info. The listener
     * registered afterwards only logs each ad network's init progress.
     */
    private void initAds(String appId) {
        WindMillAd sharedAds = WindMillAd.sharedAds();
        sharedAds.setAdult(true);            //设置使用方是否已获得用户成年确认
        sharedAds.setPersonalizedAdvertisingOn(true);
        sharedAds.setDebugEnable(true);       //设置是否开启Log打印
        sharedAds.startWithAppId(this, appId);
        sharedAds.setNetworkInitListener(new WMNetworkInitListener() {
            @Override
            public void onNetworkInitBefore(int actionId, Object initInfo) {
                Log.d("Sigmob", "----------onNetworkInitBefore----------" + actionId + " ---initInstance--- " + initInfo);
            }

            @Override
            public void onNetworkInitSuccess(int id) {
                Log.d("Sigmob", "----------onNetworkInitSuccess----------" + id);
            }

            @Override
            public void onNetworkInitFailed(int id, int errorCode, String msg) {
                Log.d("Sigmob", "----------onNetworkInitFailed----------" + id + ":" + errorCode + ":" + msg);
            }
        });
    }

    /**
     * Turns a map-like string into a placement custom map. For "{a=1, b=2}" the outer characters
     * are dropped, the rest is split on ", " into "a=1" and "b=2", and each piece is split on "=",
     * giving {a=1, b=2}. A piece without exactly one "=" keeps its first part with an empty value,
     * so "c" maps to "" and "d=e=f" maps d to "". "{}" yields a single empty key with an empty
     * value. Input shorter than two characters makes substring throw.
     */
    private void initAds2(String placementId, String grouping) {
        Map<String, String> map = new HashMap<>();
        String substring = grouping.substring(1, grouping.length() - 1);
        String[] pairs = substring.split(", ");

        String[] pair;
        for (int i = 0; i < pairs.length; i++) {
            pair = pairs[i].split("=");
            if (pair.length == 2) {
                map.put(pair[0], pair[1]);
            } else {
                map.put(pair[0], "");
            }
            Log.e("initPlacementCustomMap1", pair[0]);
        }
        Log.e("initPlacementCustomMap", map.toString());
        WindMillAd.sharedAds().initPlacementCustomMap(placementId, map);
    }

    /**
     * Starts the device security SDK with the app key from resources. On init code 10000, a worker
     * thread fetches a device token and sends it with MyApp.OAID to the risk request, whose reply
     * arrives in getRisk. A failed init or a failed token fetch calls goMain instead.
     */
    private void initAliyunDevice() {
        Log.e("风险识别请求0:", getResources().getString(R.string.aliyun_appkey));
        SecurityDevice.getInstance().initWithOptions(this, getResources().getString(R.string.aliyun_appkey), null, new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                Log.e("风险识别请求：", code + "");
                if (code == 10000) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Sleeping on this worker keeps the 2-second wait before the token
                                // read off the main thread.
                                Thread.sleep(2000);
                                // 获取 token
                                SecurityToken securityToken =
                                        SecurityDevice.getInstance().getDeviceToken();
                                if (securityToken.code == 10000) {
                                    // 上报 token 进行风险识别
                                    Log.e("风险识别请求1：", MyApp.OAID);
                                    Log.e("风险识别请求2：", securityToken.token);
                                    presenter.getRisk(MyApp.OAID, securityToken.token);
                                } else {
                                    // On token failure, control switches back to the UI thread
                                    // before the activity leaves the screen.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            goMain();
                                        }
                                    });
                                }
                            } catch (InterruptedException e) {
                                goMain();
                                throw new RuntimeException(e);
                            }
                        }
                    }).start();
                } else {
                    goMain();
                }
            }
        });
    }

    /**
     * Message 1 loads the system info and message 2 leaves for MainActivity. The handler is
     * created during construction, so it runs both on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getData();
            } else if (msg.what == 2) {
                goMain();
            }
        }
    };
}
