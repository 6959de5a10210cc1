/*
 * A two-button dialog whose title, message and button labels are fixed at construction. Both
 * buttons share one click handler. It dismisses the dialog first, then calls the listener if one
 * is set.
 */
package com.galdavex.plaqws.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdavex.plaqws.R;

public class TipDialog extends BaseDialog implements View.OnClickListener {

    private final String title, content, sureText, cancelText;
    private TipListener tipListener;

    public TipDialog(Context context, String title, String content, String sureText, String cancelText) {
        super(context);
        this.title = title;
        this.content = content;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView sure = findViewById(R.id.sure);
        TextView cancel = findViewById(R.id.cancel);
        sure.setText(sureText);
        cancel.setText(cancelText);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (tipListener != null) {
            // Any view other than the sure button counts as close, so another view wired to this
            // handler would also report close.
            if (v.getId() == R.id.sure) {
                tipListener.sure();
            } else {
                tipListener.close();
            }
        }
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {

        void close();

        void sure();
    }
}
