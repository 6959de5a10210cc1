/*
 * A non-cancelable dialog that counts rewarded-ad views up to three. Its button shows the count as
 * n/3 and asks the listener to play an ad. addNum raises the count and either asks for the next ad
 * or, at three, dismisses the dialog and calls close. The starting count is read from the stored
 * adsNum value.
 */
package com.galdavex.plaqws.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.dialog.BaseDialog;
import com.galdavex.plaqws.utils.SpUtils;

public class MainAdsDialog extends BaseDialog {

    private Button sure;
    private Context context;

    public MainAdsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2);
        sure = findViewById(R.id.sure);
        // Back presses and outside touches cannot dismiss the dialog; only reaching three views
        // closes it.
        setCancelable(false);
        init();
    }

    /**
     * The count is static, so all instances share it, and init reloads it from adsNum each time a
     * dialog is created.
     */
    private static int num;

    private void init() {
        num = SpUtils.getInt(context, "adsNum", 0);
        sure.setText("看广告（" + (num) + "/3）");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) {
                    tipListener.sure();
                }
            }
        });
    }

    /**
     * For example, starting at 1, one call makes 2 and requests another ad, and the next makes 3,
     * dismisses the dialog and calls close. The label is updated after the listener call in both
     * cases.
     */
    public void addNum() {
        ++num;
        if (tipListener != null) {
            if (num >= 3) {
                dismiss();
                tipListener.close();
            } else {
                tipListener.sure();
            }
        }
        sure.setText("看广告（" + (num) + "/3）");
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
