package com.lanmelor.interfaces;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public class MgNativePrepareInfo {
    private WeakReference<Activity> activityRef;
    private View closeView;
    private View clickView;
    private View ctaView;
    private View imageView;

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public View getCloseView() {
        return closeView;
    }

    public View getClickViewList() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public View getCtaViewList() {
        return ctaView;
    }

    public View getImageViewList() {
        return imageView;
    }
}
