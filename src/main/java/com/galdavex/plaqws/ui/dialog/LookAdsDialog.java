/*
 * Shows a dialog that cannot be cancelled, saying how many videos the user has watched and that
 * the free plays are used up. The confirm button asks the hosting activity for a rewarded ad
 * tagged "video". The close button only dismisses the dialog.
 */
package com.galdavex.plaqws.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;

/**
 * 免费次数用完：看激励视频后继续播放（结果回到 lookAdsSuccess）
 */
public class LookAdsDialog extends BaseDialog {

    private Context context;
    private int played;
    private TextView content, close;
    private Button sure;

    public LookAdsDialog(Context context, int played) {
        super(context);
        this.context = context;
        this.played = played;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_ads);
        content = findViewById(R.id.content);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        // Back presses and taps outside do nothing, so the user has to press one of the two
        // buttons.
        setCancelable(false);
        content.setText("您已观看" + played + "部视频，免费次数已用完，观看一段广告即可继续观看");

        // The context must be a BaseActivity or the cast throws ClassCastException; this button
        // does not dismiss, so the dialog stays up while the ad is requested.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).showRewardAds("video");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
