// Stand-in for the GDT (Tencent) SDK: a loaded express (template) ad, a plain View with a close mark.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private static final String TAG = "GDTStandIn";
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        View creative = new View(context);
        creative.setBackgroundColor(0xFFE1BEE7);
        addView(creative, new LayoutParams(size.width, size.height));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTag("close");
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    /** Renders by a post: onRenderSuccess, then the impression onADExposure. */
    public void render() {
        // Unlike GDT, where exposure waits until the ad shows on screen, this stub reports it
        // right after render success, attached or not.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    /**
     * A fixed price here, unlike GDT's per-ad value.
     */
    public int getECPM() {
        return 300;
    }

    public void sendWinNotification(Map<String, Object> map) {
        Log.d(TAG, "sendWinNotification " + map);
    }

    public void sendLossNotification(Map<String, Object> map) {
        Log.d(TAG, "sendLossNotification " + map);
    }
}
