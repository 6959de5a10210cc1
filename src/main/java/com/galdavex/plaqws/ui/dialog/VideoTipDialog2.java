/*
 * A one-button notice. Its button dismisses the dialog and then calls the listener's close(), if a
 * listener is set; there is no other callback.
 */
package com.galdavex.plaqws.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdavex.plaqws.R;

/**
 * 进入详情前的提示，"继续观看"走 close()
 */
public class VideoTipDialog2 extends BaseDialog {

    private Button sure;

    public VideoTipDialog2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_tip2);
        sure = findViewById(R.id.sure);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });
    }

    /**
     * Optional; while it is null, the button only dismisses.
     */
    private TipListener tipListener;

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {

        public void close();
    }
}
