/*
 * Base for the app's screens. onCreate registers the activity in MyApp.activities, sets the
 * layout, wires the optional back and title views, creates the presenter and then calls initVar,
 * initView, initAttr and initAction in that order; onDestroy dismisses the loading dialog and
 * unregisters. The ad helpers read placements from MyApp.systemInfoBean, which
 * loadingInitialSystemInfo stores, and route ad outcomes to overridable hooks that do nothing by
 * default: goMain, lookAdsSuccess, lookAdsSuccess2 and rewardCloseAds. Presenter results arrive
 * through the AppView methods, and fail() triggers a new login on code 401.
 */
package com.galdavex.plaqws.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.SystemInfoBean;
import com.galdavex.plaqws.bean.TokenBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.presenter.AppPresenter;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.ToastUtil;
import com.galdavex.plaqws.utilsads.BannerAdsUtils;
import com.galdavex.plaqws.utilsads.InsertAdsUtils;
import com.galdavex.plaqws.utilsads.NativeAdsUtils;
import com.galdavex.plaqws.utilsads.OpenAdsUtils;
import com.galdavex.plaqws.utilsads.RewardAdsUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;

import java.util.Map;

public abstract class BaseActivity extends FragmentActivity implements AppPresenter.AppView {

    /**
     * Created in onCreate before the init hooks run, so subclasses can use it from initVar onward.
     */
    public AppPresenter presenter;
    /**
     * Null when the layout has no R.id.back view.
     */
    public View back;
    private TextView title;
    private Dialog loadingDialog;

    /**
     * Layout resource id passed to setContentView before any view lookup.
     */
    public abstract int setLayout();

    public abstract void initVar();

    public abstract void initView();

    public abstract void initAttr();

    public abstract void initAction();

    /**
     * Not called by this class.
     */
    public abstract void reloadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy.
        MyApp.activities.add(this);
        setContentView(setLayout());
        // Both views are optional; later code null-checks them.
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // This activity is passed for both arguments, as it implements AppPresenter.AppView.
        presenter = new AppPresenter(this, this);
        initVar();
        initView();
        initAttr();
        initAction();
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the UI thread, so runOnUiThread runs the dismissal at once, before the
        // window goes away.
        DialogDismiss();
        MyApp.activities.remove(this);
        super.onDestroy();
    }

    /**
     * A String argument selects this overload instead of Activity.setTitle(CharSequence). Does
     * nothing when the layout has no title view.
     */
    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Each entry becomes a String extra; an empty map gives a plain intent, and a null map throws
     * NullPointerException.
     */
    public void goActivity(Class<?> cls, Map<String, String> map) {
        Intent intent = new Intent(this, cls);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * Callable from any thread. The dialog is created once and reused; the checks prevent a second
     * show and showing on a finishing activity.
     */
    public void DialogShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(BaseActivity.this, R.style.InitProgressBar);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                }
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void DialogDismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 浅色状态栏
     */
    public void setWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 播放页：黑色状态栏
     */
    public void setWindow2() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Empty string while no user info is loaded.
     */
    private String adsUserId() {
        return MyApp.userInfoBean == null ? "" : MyApp.userInfoBean.getData().getId();
    }

    public void initReward(String placementId, String userId) {
        new RewardAdsUtils().init(this, placementId, userId);
    }

    public void showRewardAds(String type) {
        showReward(type, false);
    }

    public void showRewardAds2(String type) {
        showReward(type, true);
    }

    /**
     * A new RewardAdsUtils is built per call; second selects which success hook receives type.
     * Returns silently until system info is loaded.
     */
    private void showReward(String type, boolean second) {
        if (MyApp.systemInfoBean == null) {
            return;
        }
        RewardAdsUtils rewardAdsUtils = new RewardAdsUtils();
        rewardAdsUtils.setRewardAds(new RewardAdsUtils.RewardAds() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                ToastUtil.showMessage("广告加载失败");
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                if (second) {
                    lookAdsSuccess2(type);
                } else {
                    lookAdsSuccess(type);
                }
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                rewardCloseAds();
            }
        });
        // type is handed back unchanged to the success hook when the reward is granted.
        rewardAdsUtils.setAds(this, MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd(), adsUserId(), type);
    }

    /**
     * 可在子线程调用
     */
    public void showBannerAds(RelativeLayout view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable so the state is read at the moment it runs on the UI
                // thread.
                if (MyApp.systemInfoBean != null && !isFinishing()) {
                    new BannerAdsUtils().setAds(BaseActivity.this, MyApp.systemInfoBean.getData().getAd().getBannerAd(), adsUserId(), view);
                }
            }
        });
    }

    /**
     * 可在子线程调用
     */
    public void showNativeAds(RelativeLayout view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyApp.systemInfoBean != null && !isFinishing()) {
                    new NativeAdsUtils().setAds(BaseActivity.this, MyApp.systemInfoBean.getData().getAd().getFeedAd(), adsUserId(), view);
                }
            }
        });
    }

    /**
     * Every callback registered here does nothing, so closing the ad has no effect on this screen.
     */
    public void showInsertAds() {
        if (MyApp.systemInfoBean == null) {
            return;
        }
        InsertAdsUtils insertAdsUtils = new InsertAdsUtils();
        insertAdsUtils.setInsertAds(new InsertAdsUtils.InsertAds() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
            }
        });
        insertAdsUtils.setAds(this, MyApp.systemInfoBean.getData().getAd().getInterstitialAd(), adsUserId());
    }

    /**
     * 开屏广告，关闭或失败后 goMain()
     */
    public void showOpenAds(boolean loadAndShow) {
        if (MyApp.systemInfoBean == null) {
            goMain();
            return;
        }
        OpenAdsUtils openAdsUtils = new OpenAdsUtils();
        openAdsUtils.setLoadAndShow(loadAndShow);
        openAdsUtils.setAdsListener(new OpenAdsUtils.AdsListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
            }

            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String placementId) {
                goMain();
            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                if (loadAndShow && !openAdsUtils.play()) {
                    goMain();
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                goMain();
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                goMain();
            }
        });
        openAdsUtils.setAds(this, MyApp.systemInfoBean.getData().getAd().getSplashAd(), adsUserId());
    }

    /**
     * Hook subclasses override; the default does nothing.
     */
    public void goMain() {
    }

    public void lookAdsSuccess(String type) {
    }

    public void lookAdsSuccess2(String type) {
    }

    public void rewardCloseAds() {
    }

    /**
     * 可在子线程调用；401 登录失效时重新登录
     */
    @Override
    public void fail(int code, String msg) {
        // May run on a worker thread; the dialog dismissal is posted to the UI thread. On 401 the
        // presenter logs in again, and the new token arrives through loginUser below.
        DialogDismiss();
        ToastUtil.showMessage(msg);
        if (code == 401) {
            presenter.loginUser();
        }
    }

    @Override
    public void loginUser(TokenBean bean) {
        // Stored under the "TOKEN" key.
        SpUtils.putString(this, "TOKEN", bean.getData());
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        // Shared static state; adsUserId reads the id from it.
        MyApp.userInfoBean = bean;
    }

    @Override
    public void loadingInitialSystemInfo(SystemInfoBean bean) {
        // Shared static state that every ad helper here needs before it does anything.
        MyApp.systemInfoBean = bean;
    }

    @Override
    public void openApp(ResultBean bean) {
    }

    @Override
    public void closeApp(ResultBean bean) {
    }

    @Override
    public void adInfo(ResultBean bean) {
    }

    @Override
    public void upLoadUserErrorLogs(ResultBean bean) {
    }
}
