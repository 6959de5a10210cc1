// Stand-in for the FL SaaS SDK: a confirm dialog (button1 submits, button2 cancels).
package com.fl.saas.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YdCommonDialog extends Dialog {
    public interface OnSubmitListener {
        void onSubmit();
    }

    private final TextView contentView;
    private OnSubmitListener submitListener;

    public YdCommonDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentView = new TextView(activity);
        layout.addView(contentView);
        Button cancel = new Button(activity);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        Button submit = new Button(activity);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dismiss();
            if (submitListener != null) {
                submitListener.onSubmit();
            }
        });
        layout.addView(submit);
        setContentView(layout);
    }

    public YdCommonDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public YdCommonDialog setCanDismiss(boolean canDismiss) {
        setCancelable(canDismiss);
        return this;
    }

    public YdCommonDialog setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
        return this;
    }
}
