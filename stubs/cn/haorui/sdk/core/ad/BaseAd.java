// Stand-in for the Haorui (Meishu) ad SDK: what the loaded ads share. The creative is a plain View that stays
// SHOW_MILLIS on screen; a click on it reports onAdClicked.
package cn.haorui.sdk.core.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.haorui.sdk.core.loader.InteractionListener;

public abstract class BaseAd {
    public static final long SHOW_MILLIS = 5000;
    private final AdData data = new AdData();
    private InteractionListener interactionListener;

    public AdData getData() {
        return data;
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    /** Adds the creative to parent; posts shown, and after SHOW_MILLIS removes it and runs ended. */
    protected void present(ViewGroup parent, Runnable shown, Runnable ended) {
        View creative = new View(parent.getContext());
        creative.setBackgroundColor(0xFFC8E6C9);
        creative.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
        parent.addView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(shown);
        handler.postDelayed(() -> {
            parent.removeView(creative);
            ended.run();
        }, SHOW_MILLIS);
    }
}
