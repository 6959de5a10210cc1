/*
 * Requires three watched rewarded ads before opening MainActivity. The count is kept through
 * SpUtils under "adsNum2", so progress carries over between launches, and a count of 3 or more
 * skips this screen at once. Tapping start launches the first ad. After that, each lookAdsSuccess
 * raises the stored count, updates the remaining-count label, and either opens MainActivity or
 * starts the next ad. A handler repeats a reminder toast while an ad is pending.
 */
package com.galdavex.plaqws.ui.activity.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.ToastUtil;

public class AdsActivity3 extends BaseActivity {
    private TextView button;
    private ImageView start;

    @Override
    public int setLayout() {
        return R.layout.activity_ads3;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        start = findViewById(R.id.start);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {
        int adsNum = SpUtils.getInt(this, "adsNum2", 0);
        // Users who already have three or more stored views go straight to MainActivity; for
        // example, a stored 1 gives the label 3 - 1 = 2 remaining.
        if (adsNum >= 3){
            startActivity(new Intent(AdsActivity3.this, MainActivity.class));
            finish();
        }
        // The label stays hidden until the first reward of this session makes it visible.
        button.setVisibility(View.GONE);
        button.setText("还差" + (3 - adsNum) + "个视频即可进入免费使用");
    }

    @Override
    public void initAction() {
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAds("1");
                handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void lookAdsSuccess(String type) {
        super.lookAdsSuccess(type);
        handler.removeMessages(1);
        Log.e("看完广告", "看完广告");

        // Read, increment and write, then read back; for example, a stored 2 becomes 3, which
        // reaches the threshold and opens MainActivity.
        SpUtils.putInt(this, "adsNum2", SpUtils.getInt(this, "adsNum2", 0) + 1);
        int adsNum = SpUtils.getInt(this, "adsNum2", 0);
        button.setText("还差" + (3 - adsNum) + "个视频即可进入免费使用");
        if (adsNum >= 3){
            Log.e("看完广告", "进入主页");
            startActivity(new Intent(AdsActivity3.this, MainActivity.class));
            finish();
        } else {
            // Below three, the next ad starts straight away together with a new reminder loop, so
            // the user does not have to tap start again.
            showRewardAds("1");
            handler.sendEmptyMessageDelayed(1, 2 * 1000);
        }

        button.setVisibility(View.VISIBLE);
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                ToastUtil.showMessage("制作不易，请根据提示完成三个广告即可免费使用");
                // Reposts itself, so the reminder repeats every 5 seconds until onResume, a reward
                // or onDestroy removes message 1.
                handler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    };
}
