/*
 * Non-cancelable dialog with two buttons. Either button dismisses it first and then notifies an
 * optional TipListener: close() for one button and sure() for the other. The listener is read at
 * click time, so it can be set before or after the dialog is shown.
 */
package com.galdavex.plaqws.ui.activity.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.dialog.BaseDialog;

public class AdsDialog extends BaseDialog {

    private Button close, sure;

    public AdsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ads);
        close = findViewById(R.id.close);
        sure = findViewById(R.id.sure);
        // Back press and outside taps can't dismiss it, so one of the two buttons must be pressed.
        setCancelable(false);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.sure();
                }
            }
        });
    }

    private TipListener tipListener;

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {

        public void close();

        public void sure();
    }
}
