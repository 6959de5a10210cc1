/*
 * Carries the activity and views handed to MgNativeInfo.prepare for a self-rendered ad. Each
 * setter replaces one field; anything never set stays null. The activity is kept through a
 * WeakReference, so this holder doesn't keep it alive.
 */
package com.lanmelor.interfaces;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public class MgNativePrepareInfo {
    /**
     * Null until setActivity; setActivity(null) yields a reference whose get() returns null, as
     * happens in LanmeLorFeedAdImpl for a non-Activity context.
     */
    private WeakReference<Activity> activityRef;
    private View closeView;
    private View clickView;
    private View ctaView;
    private View imageView;

    /**
     * Callers must check both the reference and its get() result for null.
     */
    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    /**
     * LanmeLorFeedAdImpl sets this to the ad's media view; the other views stay null there.
     */
    public View getClickViewList() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public View getCtaViewList() {
        return ctaView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getImageViewList() {
        return imageView;
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }
}
