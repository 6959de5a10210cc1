// Stand-in for the TopOn (AnyThink) SDK: the base of a custom network's native ad. A self-rendered ad fills the
// material through the setters and the host reads the getters; an express ad gives the host its container and
// media view. The host binds the ad's view with prepare.
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {
    private String callToActionText;

    public boolean isNativeExpress() {
        return false;
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public abstract boolean isValid();

    public void setTitle(String title) {
    }

    public void setDescriptionText(String descriptionText) {
    }

    public void setIconImageUrl(String iconImageUrl) {
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public void setMainImageUrl(String mainImageUrl) {
    }

    public void setNativeInteractionType(int nativeInteractionType) {
    }
}
