/*
 * Runs the first ad step: tapping the image opens AdsDialog, and either of its choices starts a
 * rewarded ad tagged "1" (close) or "2" (sure). A reward reported through lookAdsSuccess records
 * that tag, and when the rewarded ad is closed the activity opens AdsActivity2 with the same tag.
 * While an ad is pending, handler shows a reminder toast after 2 seconds and then every 5 seconds.
 * onResume, a closed reward and onDestroy each remove message 1, which ends that loop.
 */
package com.galdavex.plaqws.ui.activity.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;

public class AdsActivity1 extends BaseActivity {

    private ImageView button;

    @Override
    public int setLayout() {
        return R.layout.activity_ads12;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdsDialog dialog = new AdsDialog(AdsActivity1.this);
                dialog.setTipListener(new AdsDialog.TipListener() {
                    @Override
                    public void close() {
                        showRewardAds("1");
                        // Message 1 starts the reminder loop; the 2-second delay gives the ad time
                        // to appear, and coming back to this screen cancels it in onResume.
                        handler.sendEmptyMessageDelayed(1, 2 * 1000);
                    }

                    @Override
                    public void sure() {
                        showRewardAds("2");
                        handler.sendEmptyMessageDelayed(1, 2 * 1000);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        DialogDismiss();

        // Returning from the ad screen stops any pending or repeating reminder.
        handler.removeMessages(1);
    }

    /**
     * Null until the first reward arrives; it then keeps the last rewarded tag for later closes.
     */
    private String type;
    @Override
    public void lookAdsSuccess(String type) {
        super.lookAdsSuccess(type);
        this.type = type;
    }

    @Override
    public void rewardCloseAds() {
        super.rewardCloseAds();

        // Closing an ad that never granted a reward leaves type empty, so no navigation happens.
        if (StringUtils.isEmpty(type)){
            return;
        }
        // Tag "1" is passed on as "1"; any other tag is sent as "2", which AdsActivity2 uses to
        // pick its background image.
        if (type.equals("1")){
            startActivity(new Intent(AdsActivity1.this, AdsActivity2.class)
                    .putExtra("type", "1"));
        } else {
            startActivity(new Intent(AdsActivity1.this, AdsActivity2.class)
                    .putExtra("type", "2"));
        }
        handler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

    /**
     * Created without a Looper, so it runs on the thread that builds the activity, the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                ToastUtil.showMessage("按照提示完成任务，用心体验，即可领取福利哦！");
                // Reposts itself, so the toast repeats every 5 seconds until message 1 is removed.
                handler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    };

}
