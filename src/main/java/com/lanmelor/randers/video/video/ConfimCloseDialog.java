/*
 * A borderless confirmation dialog with two choices, close or continue, built from the
 * mg_confim_close layout. onCreate wires both buttons to this class's onClick. onClick forwards
 * the choice to the DialogCallBack given at construction and never dismisses the dialog, so the
 * callback decides what happens next. getCurrentBitmap takes a snapshot of the dialog's window.
 */
package com.lanmelor.randers.video.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmelor.R;

public class ConfimCloseDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = ConfimCloseDialog.class.getSimpleName();
    Context context;

    RelativeLayout rl_adwin_confim_bg, rl_confim_close, rl_confim_continue;
    TextView tv_confim_title, tv_confim_desc, tv_close_text, tv_continue_text;
    /**
     * Receives the button choice; only the two-argument constructor assigns it.
     */
    DialogCallBack dialogCallBack;

    public ConfimCloseDialog(Context context) {
        super(context);
    }

    public ConfimCloseDialog(Context context, DialogCallBack dialogCallBack) {
        super(context);
        this.context = context;
        this.dialogCallBack = dialogCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window throws an
        // AndroidRuntimeException once content is set. The transparent background lets the
        // layout's own shape show without the default dialog frame.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.mg_confim_close);
        // Tapping outside does not cancel, so the user has to pick one of the two buttons; the
        // back key is not disabled here.
        setCanceledOnTouchOutside(false);

        rl_adwin_confim_bg = findViewById(R.id.rl_adwin_confim_bg);
        rl_confim_close = findViewById(R.id.rl_confim_close);
        rl_confim_continue = findViewById(R.id.rl_confim_continue);
        tv_confim_title = findViewById(R.id.tv_confim_title);
        tv_confim_desc = findViewById(R.id.tv_confim_desc);
        tv_close_text = findViewById(R.id.tv_close_text);
        tv_continue_text = findViewById(R.id.tv_continue_text);

        rl_confim_close.setOnClickListener(this);
        rl_confim_continue.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Dispatch is by view id; a click from any other view falls through and does nothing.
        if (v.getId() == R.id.rl_confim_close) {
            dialogCallBack.close();
        } else if (v.getId() == R.id.rl_confim_continue) {
            dialogCallBack.continues();
        }
    }

    /**
     * Captures the whole decor view. Destroying the old cache before rebuilding forces a fresh
     * render, so repeated calls show the current screen rather than the first snapshot. The
     * returned bitmap belongs to the view's drawing cache.
     */
    public Bitmap getCurrentBitmap() {
        View rootView = getWindow().getDecorView();
        rootView.setDrawingCacheEnabled(true);
        rootView.destroyDrawingCache();
        rootView.buildDrawingCache();
        return rootView.getDrawingCache();
    }

    public interface DialogCallBack {
        void close();

        void continues();
    }
}
