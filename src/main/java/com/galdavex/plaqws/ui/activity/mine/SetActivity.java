/*
 * Settings screen that registers clicks on its rows, fills three ad slots in sequence, clears
 * Glide's disk cache behind a progress dialog, and routes the phone row by whether the logged-in
 * user has a phone number. The cache clear runs on a worker thread and reports back through a
 * Handler, which dismisses the dialog and shows a toast on the main thread. onResume sets the
 * phone row's label using the same phone check as the click handler.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;

public class SetActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout feedback;
    private LinearLayout clean;
    private LinearLayout userAgreement;
    private LinearLayout privacyAgreement;
    private LinearLayout checkUpdates;
    private LinearLayout phone;
    private LinearLayout AccountCancellation;
    private Button logOut;
    private RelativeLayout adsView;
    private RelativeLayout adsView2;
    private RelativeLayout adsView3;
    private TextView phoneTxt;

    @Override
    public int setLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initVar() {
        // The screen title reads "Settings".
        setTitle("设置");
    }

    @Override
    public void initView() {
        feedback=findViewById(R.id.feedback);
        clean=findViewById(R.id.clean);
        userAgreement=findViewById(R.id.userAgreement);
        privacyAgreement=findViewById(R.id.privacyAgreement);
        checkUpdates=findViewById(R.id.checkUpdates);
        phone=findViewById(R.id.phone);
        phoneTxt=findViewById(R.id.phoneTxt);
        AccountCancellation=findViewById(R.id.AccountCancellation);
        logOut=findViewById(R.id.logOut);
        adsView=findViewById(R.id.adsView);
        adsView2=findViewById(R.id.adsView2);
        adsView3=findViewById(R.id.adsView3);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initAction() {
        feedback.setOnClickListener(this);
        AccountCancellation.setOnClickListener(this);
        logOut.setOnClickListener(this);
        clean.setOnClickListener(this);
        phone.setOnClickListener(this);

        // Ads load on a worker thread so the 2-second pauses do not block the UI. An exception
        // stops the sequence and leaves the later slots empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showBannerAds(adsView);
                    Thread.sleep(2000);
                    showBannerAds(adsView2);
                    Thread.sleep(2000);
                    showNativeAds(adsView3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.feedback){
            goActivity(FeedbackActivity.class);
        }else if (v.getId()==R.id.clean){
            // The progress dialog is shown before the worker starts, and the handler dismisses it
            // once message 1 arrives.
            DialogShow();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Glide's disk cache has to be cleared off the main thread, which is why this
                    // runs on a worker.
                    Glide.get(SetActivity.this).clearDiskCache();
                    handler.sendEmptyMessage(1);

                }
            }).start();
        }else if (v.getId()==R.id.userAgreement){

        }else if (v.getId()==R.id.privacyAgreement){

        }else if (v.getId()==R.id.checkUpdates){

        }else if (v.getId()==R.id.phone){
            // A user with a stored phone goes to BindPhoneActivity. A missing user or an empty
            // phone leads to LoginActivity.
            if (MyApp.userInfoBean!=null&&!StringUtils.isEmpty(MyApp.userInfoBean.getData().getPhone())){
                goActivity(BindPhoneActivity.class);
            }else {
                goActivity(LoginActivity.class);
            }

        }else if (v.getId()==R.id.AccountCancellation){

        }else if (v.getId()==R.id.logOut){

        }
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and can
     * touch the dialog and show the toast. Only what value 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                DialogDismiss();
                ToastUtil.showMessage("清理完成");
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog still showing when the screen comes back to the front.
        DialogDismiss();

        // Checked again on every resume so the label follows a phone bound or unbound on another
        // screen. It reads "Unbind phone" when a phone is stored and "Bind phone" otherwise.
        if (MyApp.userInfoBean!=null&&!StringUtils.isEmpty(MyApp.userInfoBean.getData().getPhone())){
        phoneTxt.setText("解绑手机");
        }else {
            phoneTxt.setText("绑定手机");
        }
    }
}
