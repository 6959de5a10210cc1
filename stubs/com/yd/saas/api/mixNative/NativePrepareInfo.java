// Stand-in for the YD SaaS SDK (com.yd.saas): the views the app registers for a native ad.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativePrepareInfo {
    private Activity activity;
    private View closeView;
    private List<View> clickViews = Collections.emptyList();
    private List<View> ctaViews = Collections.emptyList();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public List<View> getClickViewList() {
        return clickViews;
    }

    public void setClickView(View... views) {
        clickViews = Arrays.asList(views);
    }

    public List<View> getCtaViewList() {
        return ctaViews;
    }

    public void setCtaView(View... views) {
        ctaViews = Arrays.asList(views);
    }

    public void setImageView(View... views) {
    }
}
