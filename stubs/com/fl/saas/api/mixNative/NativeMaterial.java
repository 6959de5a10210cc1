// Stand-in for the FL SaaS SDK: the material of a filled native ad; the media is a plain View.
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeMaterial {
    private final View mediaView;

    public NativeMaterial(Context context) {
        mediaView = new View(context);
        mediaView.setBackgroundColor(Color.DKGRAY);
    }

    public String getTitle() {
        return "FL native ad";
    }

    public String getDescription() {
        return "FL native ad description";
    }

    public String getCallToAction() {
        return "查看详情";
    }

    public String getIconUrl() {
        return "https://example.com/fl/icon.png";
    }

    public String getMainImageUrl() {
        return "https://example.com/fl/image.png";
    }

    public String getAdLogoUrl() {
        return "https://example.com/fl/logo.png";
    }

    public List<String> getImageUrlList() {
        return Collections.singletonList(getMainImageUrl());
    }

    public View getAdMediaView() {
        return mediaView;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public Bitmap getAdLogoBitmap() {
        return null;
    }

    public boolean isNativeAppAd() {
        return false;
    }

    public int getAdType() {
        return 1;
    }
}
