// Stand-in for the FL SaaS SDK: image loading (no network here: the image is a plain grey drawable).
package com.fl.saas.common.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class ImageLoader {
    public static void loadImage(String url, ImageView imageView) {
        if (imageView != null) {
            // This stub ignores the url, unlike the real loader, which fetches the image.
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }
}
