// Stand-in for the YD SaaS SDK (com.yd.saas): what the stand-in ads share. Every load answers by a post on
// the main looper; an empty key answers the load error; a creative is a plain View that reports its clicks; show()
// posts the show and then the close; an ad without show() (banner, template, native) reports its show on attach.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.yd.saas.config.exception.YdError;

public class StandInAd {
    public static final int ECPM = 1000;

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The load error for an empty key, or null when the key is set. */
    public static YdError keyError(String key) {
        return TextUtils.isEmpty(key) ? new YdError(102, "ad key is empty") : null;
    }

    /** A plain clickable View as the creative. */
    public static View creative(Context context, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(0xFFB2EBF2);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Reports onShow once, when the view is first attached to a window (banner, template and native views). */
    public static View showOnAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
