// Stand-in for the GDT (Tencent) SDK: a loaded self-render native ad (a video ad whose creative is a plain View).
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private static final String TAG = "GDTStandIn";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeADEventListener eventListener;

    public void sendWinNotification(Map<String, Object> map) {
        Log.d(TAG, "sendWinNotification " + map);
    }

    public void sendLossNotification(Map<String, Object> map) {
        Log.d(TAG, "sendLossNotification " + map);
    }

    public int getECPM() {
        return 300;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /** Clicks on the click and CTA views report onADClicked; the impression is reported by a post. */
    public void bindAdToView(Activity activity, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> ctaViews) {
        // Container, activity and logo params go unused, so no logo is added; exposure fires after
        // one post, not when GDT sees the container on screen.
        List<View> views = new ArrayList<>();
        if (clickViews != null) views.addAll(clickViews);
        if (ctaViews != null) views.addAll(ctaViews);
        for (View view : views) {
            view.setOnClickListener(v -> eventListener.onADClicked());
        }
        handler.post(() -> eventListener.onADExposed());
    }

    public int getAdPatternType() {
        return 2;
    }

    /** Puts a plain View in the MediaView and "plays" it: start, then completed, by a post. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        // No video plays: options are ignored and all events fire in one post, unlike GDT's
        // playback.
        mediaView.removeAllViews();
        View creative = new View(mediaView.getContext());
        creative.setBackgroundColor(0xFFE1BEE7);
        mediaView.addView(creative);
        mediaView.setOnClickListener(v -> listener.onVideoClicked());
        handler.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoaded(getVideoDuration());
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    public boolean isAppAd() {
        return false;
    }

    public String getTitle() {
        return "GDT native ad";
    }

    public String getDesc() {
        return "A self-render ad from the GDT stand-in";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public String getButtonText() {
        return "Open";
    }

    public int getVideoDuration() {
        return 15;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }
}
