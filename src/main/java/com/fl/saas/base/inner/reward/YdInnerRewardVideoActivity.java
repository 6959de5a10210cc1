/*
 * Shows a self-rendered native ad full screen as a rewarded video, with a reward countdown, a skip
 * button and a close button. The ad and its settings come from a static listener that must be set
 * with setRewardVideoListener before the activity starts. onCreate sets orientation and hides the
 * system bars, initViews binds and hides the controls, then initData fills the layout from the ad
 * material and starts a one-second Handler tick. The tick advances only while resumed, reveals
 * controls at configured times, and at zero grants the reward and shows close, while listener
 * callbacks report show, click, reward, completion, close and errors.
 */
package com.fl.saas.base.inner.reward;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.widget.YdCommonDialog;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.Check;
import com.fl.saas.common.util.ImageLoader;
import com.fl.saas.common.util.ViewHelper;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.s2s.R;

public class YdInnerRewardVideoActivity extends Activity implements View.OnClickListener {

    /**
     * Shared by every instance because it is static; if it is null when initData runs, the
     * activity finishes at once.
     */
    private static InnerRewardVideoListener rewardVideoListener;

    private NativeAdView nativeAdView;//广告布局
    private RelativeLayout mSelfRender;//广告布局
    private ImageView mCloseImageView;
    private TextView mSkipTextView;
    private TextView mDurationCountdownTextView;
    private LinearLayout mRewardTipsView;
    private YdCommonDialog skipDialog;
    private NativeAd mNativeAd;

    /**
     * 已经获得奖励
     */
    private boolean hasReward;
    /**
     * 可以领取奖励
     */
    private boolean canClickReward;

    private TextView tv_has_reward;

    /**
     * Created during construction, so ticks posted to it run on the activity's main thread and may
     * touch views directly.
     */
    private Handler mDurationCountdownHandler = new Handler();
    private AdSource mAdSource;
    //倒计时总时长
    private int getRewardTime;
    //已计时长
    private int curPosition;
    /**
     * Set by onResume and cleared by onPause; the countdown tick reads it so that time spent in
     * the background does not count toward the reward.
     */
    private boolean mIsResume = false;

    /**
     * Grants the reward at most once per activity, but only sets hasReward when a listener exists,
     * so with a null listener a later call tries again. Reached from jump once click rewards are
     * unlocked, and from playEnd when the countdown ends; it swaps the countdown text for the "has
     * reward" label.
     */
    private void checkReward() {
        if (hasReward) {
            return;
        }
        if (rewardVideoListener != null) {
            hasReward = true;
            rewardVideoListener.onReward();
            tv_has_reward.setVisibility(View.VISIBLE);
            if (mDurationCountdownTextView != null) {
                mDurationCountdownTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * requestWindowFeature must run before any content is set, which is why onCreate calls this
     * before setContentView.
     */
    private void hideActionStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs after initViews, since it relies on the bound views and on mRewardTipsView for click
     * registration. Any missing listener, ad source or ad ends the activity without an error
     * callback, while a wrong ad type or a thrown exception reports an error first.
     */
    private void initData() {
        try {
            if (rewardVideoListener == null) {
                finish();
                return;
            }
            mAdSource = rewardVideoListener.getRewardVideoAdSource();
            mNativeAd = rewardVideoListener.getRewardVideoNativeAd();
            if (mAdSource == null || mNativeAd == null) {
                finish();
                return;
            }

            // Ad clicks go through jump, which can unlock the reward; a failure or close reports
            // to the listener and then ends the activity.
            mNativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdFailed(NativeAdView view, YdError error) {
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onError(error);
                    }
                    finish();
                }

                @Override
                public void onAdVideoStart(NativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(NativeAdView view, long percent) {
                }

                @Override
                public void onAdVideoEnd(NativeAdView view) {
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    jump();
                }

                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onShow();
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onClose();
                    }
                    finish();
                }
            });

            // rd_countdown is in seconds and the tick counts milliseconds, so a value of 15 gives
            // 15000.
            getRewardTime = mAdSource.rd_countdown * 1000;

            ImageView ivIcon = findViewById(R.id.iv_yd_reward_video_adinfo_logo);
            TextView tvTitle = findViewById(R.id.tv_yd_reward_video_adinfo_title);
            TextView tvDesc = findViewById(R.id.tv_yd_reward_video_adinfo_desc);
            TextView tvCTA = findViewById(R.id.tv_yd_reward_video_adinfo_button);
            ImageView ivAdLogo = findViewById(R.id.iv_yd_reward_video_adinfo_source);
            FrameLayout flMedia = findViewById(R.id.fl_media);
            ImageView ivMedia = findViewById(R.id.iv_media);

            // Only a self-rendered ad with material can be shown here; an express ad or missing
            // material is reported as error 20410.
            if (mNativeAd.getAdMaterial() != null && !mNativeAd.isNativeExpress()) {
                mNativeAd.renderAdContainer(nativeAdView, mSelfRender);
                NativeMaterial nativeMaterial = mNativeAd.getAdMaterial();

                tvTitle.setText(nativeMaterial.getTitle());
                tvDesc.setText(nativeMaterial.getDescription());

                String cta = nativeMaterial.getCallToAction();
                tvCTA.setText(TextUtils.isEmpty(cta) ? "查看详情" : cta);

                if (!TextUtils.isEmpty(nativeMaterial.getIconUrl())) {
                    ImageLoader.loadImage(nativeMaterial.getIconUrl(), ivIcon);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }

                // A media view from the ad is preferred over a static image, and it is detached
                // from any old parent first because a view can belong to only one parent.
                if (nativeMaterial.getAdMediaView() != null) {
                    ivMedia.setVisibility(View.GONE);
                    flMedia.setVisibility(View.VISIBLE);
                    View adMediaView = nativeMaterial.getAdMediaView();
                    ViewHelper.removeParent(adMediaView);
                    flMedia.addView(adMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    flMedia.setVisibility(View.GONE);
                    ivMedia.setVisibility(View.VISIBLE);
                    String mediaUrl;
                    // Falls back from the main image to the first non-null entry of the image
                    // list; if neither exists, the image view stays visible but empty.
                    if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
                        mediaUrl = nativeMaterial.getMainImageUrl();
                        ImageLoader.loadImage(mediaUrl, ivMedia);
                    } else if (!TextUtils.isEmpty((mediaUrl = Check.findFirstNonNull(nativeMaterial.getImageUrlList())))) {
                        ImageLoader.loadImage(mediaUrl, ivMedia);
                    }
                }

                // A ready bitmap logo wins over a logo URL, and with neither the logo view keeps
                // its layout default.
                if (nativeMaterial.getAdLogoBitmap() != null) {
                    ivAdLogo.setImageBitmap(nativeMaterial.getAdLogoBitmap());
                } else if (!TextUtils.isEmpty(nativeMaterial.getAdLogoUrl())) {
                    ImageLoader.loadImage(nativeMaterial.getAdLogoUrl(), ivAdLogo);
                }

                // Registers the views that count as ad clicks; the reward tips view is among them,
                // so tapping the tip is treated as an ad click and leads to jump.
                NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                nativePrepareInfo.setActivity(this);
                nativePrepareInfo.setCtaView(tvCTA);
                nativePrepareInfo.setClickView(ivIcon, tvTitle, tvDesc, mRewardTipsView);
                mNativeAd.prepare(nativePrepareInfo);

                // The countdown starts only after rendering and prepare have succeeded, so a
                // failed setup never grants a reward.
                startDurationCountdown();
            } else {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onError(new YdError(20410, "广告类型配置错误，应该配置自渲染类型"));
                }
                finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (rewardVideoListener != null) {
                rewardVideoListener.onError(new YdError(-1, e.getMessage()));
            }
            finish();
        }
    }

    /**
     * Skip, close and the reward tip start hidden; the countdown tick reveals them when their
     * times are reached. A missing view ends the activity.
     */
    private void initViews() {
        try {
            tv_has_reward = findViewById(R.id.tv_has_reward);
            nativeAdView = findViewById(R.id.na_root);
            mSelfRender = findViewById(R.id.rl_self_render);
            mRewardTipsView = findViewById(R.id.ll_yd__reward_video_tips);
            mCloseImageView = findViewById(R.id.iv_yd__reward_video_close);
            mSkipTextView = findViewById(R.id.tv_yd_reward_video_skip);
            mDurationCountdownTextView = findViewById(R.id.tv_yd__reward_video_duration_countdown);

            mSkipTextView.setOnClickListener(this);
            mCloseImageView.setOnClickListener(this);
            mRewardTipsView.setOnClickListener(this);

            mRewardTipsView.setVisibility(View.GONE);
            mCloseImageView.setVisibility(View.GONE);
            mSkipTextView.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Always reports the click, but grants the reward only after the tick has set canClickReward;
     * the tip is then hidden so it is not offered twice.
     */
    private void jump() {
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();

            if (canClickReward) {
                checkReward();
            }

            if (mRewardTipsView != null) {
                mRewardTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every pending message on the handler, including the re-posted tick, so no tick runs
     * after onDestroy.
     */
    private void pauseDurationCountdown() {
        if (mDurationCountdownHandler != null) {
            mDurationCountdownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Dismisses an open skip confirmation so it cannot close the activity after the video has
     * completed, then reports completion and grants the reward.
     */
    private void playEnd() {
        try {
            if (skipDialog != null && skipDialog.isShowing()) {
                skipDialog.dismiss();
            }
            mCloseImageView.setVisibility(View.VISIBLE);
            mSkipTextView.setVisibility(View.GONE);
            mRewardTipsView.setVisibility(View.GONE);
            if (rewardVideoListener != null) {
                rewardVideoListener.onVideoComplete();
            }
            checkReward();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Negative remaining time is clamped to 0, and integer division truncates, so 14999 ms shows
     * "14". Once rewarded, only the number is shown without the reward suffix.
     */
    private void setDurationCountdown(long countdown) {
        if (countdown < 0) {
            countdown = 0;
        }
        if (mDurationCountdownTextView != null) {
            mDurationCountdownTextView.setText(countdown / 1000 + (hasReward ? "" : "秒后获取奖励"));
            mDurationCountdownTextView.setVisibility(View.VISIBLE);
        }
    }

    public static void setRewardVideoListener(InnerRewardVideoListener rewardVideoListener) {
        YdInnerRewardVideoActivity.rewardVideoListener = rewardVideoListener;
    }

    /**
     * Clears earlier callbacks first so that a repeated start never runs two ticks at once.
     */
    private void startDurationCountdown() {
        if (mDurationCountdownHandler == null) {
            return;
        }
        mDurationCountdownHandler.removeCallbacksAndMessages(null);
        mDurationCountdownHandler.post(new Runnable() {
            @Override
            public void run() {
                // While paused, the tick re-posts itself every second without advancing, polling
                // until the activity resumes.
                if (!mIsResume) {
                    mDurationCountdownHandler.postDelayed(this, 1000);
                    return;
                }

                // The first run is posted without delay, so with rd_countdown 15 the ticks reach
                // 1000 ms at once and 15000 ms about 14 seconds later, and the first text shown is
                // "14".
                curPosition += 1000;
                // Click rewards apply only when rd_type is 0, and a negative rd_click_time
                // disables them. The comparison is strict, so rd_click_time 5 shows the tip on the
                // tick at 6000 ms.
                if (!canClickReward && mAdSource.rd_type == 0) {
                    if (mAdSource.rd_click_time >= 0 && curPosition > mAdSource.rd_click_time * 1000) {
                        canClickReward = true;
                        if (mRewardTipsView != null) {
                            mRewardTipsView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                long countdown = getRewardTime - curPosition;
                setDurationCountdown(countdown);
                // The skip button appears on the first tick at or past rd_skip_time seconds; for
                // example, 3 shows it at 3000 ms. A negative value keeps it hidden.
                if (mAdSource != null && mAdSource.rd_skip_time >= 0) {
                    if (curPosition >= mAdSource.rd_skip_time * 1000) {
                        mSkipTextView.setVisibility(View.VISIBLE);
                    }
                }
                // At zero the tick stops re-posting and ends the countdown through playEnd.
                if (countdown > 0) {//还有时间
                    mDurationCountdownHandler.postDelayed(this, 1000);
                } else {
                    mDurationCountdownTextView.setVisibility(View.GONE);
                    mCloseImageView.setVisibility(View.VISIBLE);
                    mSkipTextView.setVisibility(View.GONE);
                    mRewardTipsView.setVisibility(View.GONE);
                    playEnd();
                }
            }
        });
    }

    /**
     * Immersive sticky mode hides the navigation and status bars, which come back only briefly
     * after a swipe from the edge.
     */
    protected void hideBottomStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onClick(View v) {
        // Close, and skip after the reward, both report onClose and finish. Skip before the reward
        // opens a confirmation instead, and any other clicked view, such as the tips view, does
        // nothing here.
        int viewId = v.getId();
        if (viewId == R.id.iv_yd__reward_video_close) {
            if (rewardVideoListener != null) {
                rewardVideoListener.onClose();
            }
        } else if (viewId == R.id.tv_yd_reward_video_skip) {
            if (hasReward) {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onClose();
                }
            } else {
                if (skipDialog == null) {
                    // Built once and reused; it cannot be dismissed by tapping outside, and only
                    // confirming reports onClose and ends the activity.
                    skipDialog = new YdCommonDialog(this)
                            .setContent("此时跳过将不会获得奖励，确认跳过吗？")
                            .setCanDismiss(false)
                            .setOnSubmitListener(() -> {
                                if (rewardVideoListener != null) {
                                    rewardVideoListener.onClose();
                                }
                                finish();
                            });
                }
                skipDialog.show();
                // Returns so the activity stays open until the user confirms.
                return;
            }
        } else {
            return;
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            // A draw_type of 0, or a missing extra, selects portrait; any other value selects
            // landscape.
            int drawType = intent.getIntExtra("draw_type", 0);
            if (drawType == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            this.hideActionStatusBar();
            this.hideBottomStatusBar();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // Runs even if the window setup failed and called finish, so the layout and views are
        // still set up in that case.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_activity_reward_video);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive its activity window, then drops it.
        if (skipDialog != null) {
            if (skipDialog.isShowing()) {
                skipDialog.dismiss();
            }
            skipDialog = null;
        }

        pauseDurationCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResume = true;
    }
}
