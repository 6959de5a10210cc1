/*
 * Gates entry to MainActivity behind two rewarded ads. The "type" extra from AdsActivity1 picks
 * the background image. Each of the two task buttons starts a rewarded ad and schedules the
 * reminder toast loop. Each lookAdsSuccess increments num and marks the next step as done. Once
 * num reaches 2, the main button writes LOOKADS=true through SpUtils, opens MainActivity and
 * finishes this screen.
 */
package com.galdavex.plaqws.ui.activity.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.ToastUtil;

public class AdsActivity2 extends BaseActivity {

    private TextView button1, button2, button;
    private ImageView img;

    /**
     * Count of rewards received on this screen; the main button lets the user in only when it is
     * at least 2.
     */
    private int num;

    private String type;

    @Override
    public int setLayout() {
        return R.layout.activity_ads2;
    }

    @Override
    public void initVar() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button = findViewById(R.id.button);

        img = findViewById(R.id.img);
    }

    @Override
    public void initAttr() {

        // Requires the type extra to be present; AdsActivity1 always sends "1" or "2", and "1"
        // gives ads_bg3 while anything else gives ads_bg4.
        if (type.equals("1")) {
            img.setImageResource(R.drawable.ads_bg3);
        } else {
            img.setImageResource(R.drawable.ads_bg4);
        }
    }

    @Override
    public void initAction() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("开屏");
                handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("开屏");
                handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, after one reward num is 1, so the prompt toast is shown and the
                // user stays on this screen.
                if (num < 2) {
                    ToastUtil.showMessage("请完成以上步骤进入app");
                } else {
                    // The flag is saved before navigating, so it is stored even though this
                    // activity then finishes.
                    SpUtils.putBoolean(AdsActivity2.this, "LOOKADS", true);
                    startActivity(new Intent(AdsActivity2.this, MainActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void lookAdsSuccess(String type) {
        super.lookAdsSuccess(type);
        // Steps are marked by count, not by which button was tapped: the first reward always
        // completes button1 and the second button2, so tapping button2 first still greys out
        // button1.
        num++;
        if (num == 1) {
            button1.setText("已完成");
            button1.setTextColor(getResources().getColor(R.color.black6));
            button1.setBackgroundResource(R.drawable.radius_100_gray_white_bg);
            // Disabling a completed step stops that button from starting another ad; rewards after
            // the second change no labels.
            button1.setEnabled(false);
            button.setText("还差一步系统即可生效参数");
        } else if (num == 2) {
            button2.setText("已完成");
            button2.setTextColor(getResources().getColor(R.color.black6));
            button2.setBackgroundResource(R.drawable.radius_100_gray_white_bg);
            button2.setEnabled(false);
            button.setText("进入app");
        }

        // A reward has arrived, so the pending reminder loop is cancelled.
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        DialogDismiss();

        handler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

    /**
     * Main-thread reminder loop, started by message 1 and rescheduled every 5 seconds until
     * removeMessages(1).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                ToastUtil.showMessage("按照提示完成任务，用心体验，即可领取福利哦！");
                handler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    };
}
