// Stand-in for the FL SaaS SDK: the views a native ad is bound to.
package com.fl.saas.api.mixNative;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativePrepareInfo {
    private View closeView;
    private List<View> clickViewList = Collections.emptyList();
    private List<View> ctaViewList = Collections.emptyList();

    public void setActivity(Activity activity) {
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickView(View... views) {
        clickViewList = Arrays.asList(views);
    }

    public List<View> getCtaViewList() {
        return ctaViewList;
    }

    public void setCtaView(View... views) {
        ctaViewList = Arrays.asList(views);
    }
}
