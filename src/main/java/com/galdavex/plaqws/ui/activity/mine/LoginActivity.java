/*
 * Binds a phone number by SMS code, with one click handler serving both the get-code link and the
 * submit button, and presenter callbacks carrying the results back. A successful code request
 * starts a countdown on the get-code link, kept in the time field and driven by a Handler that
 * re-posts message 1 every second. When time reaches 0, the Handler enables the link again. A
 * successful bind writes the number into the shared MyApp.userInfoBean and closes the screen. A
 * failure re-enables the link only while no countdown is running, and onDestroy drops any pending
 * ticks.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;

/**
 * @描述 绑定手机
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone, code;
    private TextView getCode;
    private Button button;

    /**
     * Seconds left in the code countdown; 0 means no countdown is running, which fail relies on.
     */
    private int time;

    /**
     * Each message 1 takes one second off and schedules the next tick: from 60 the link shows 59,
     * 58 ... 0, and the tick after that restores its label and enables it, about 61 seconds after
     * the start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time > 0) {
                    time--;
                    getCode.setText(time + "");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    getCode.setEnabled(true);
                    getCode.setText("获取验证码");
                }
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initVar() {
        setTitle("绑定手机");
    }

    @Override
    public void initView() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        getCode = findViewById(R.id.getCode);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {
        getCode.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onClick(View view) {
        // The phone field is checked before the button is identified, so an empty number blocks
        // both the code request and the bind; only emptiness is tested, not the format.
        String phoneNumber = phone.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showMessage("请输入正确的手机号");
        } else if (view.getId() == R.id.getCode) {
            // Disabled before the request so repeat taps cannot fire a second request; it stays
            // disabled until the countdown ends or fail finds no countdown running.
            getCode.setEnabled(false);
            presenter.obtainVerificationCode(phoneNumber);
        } else if (view.getId() == R.id.button) {
            if (StringUtils.isEmpty(code.getText().toString().trim())) {
                ToastUtil.showMessage("请输入正确的验证码");
            } else {
                presenter.bindPhone(phoneNumber, code.getText().toString().trim());
            }
        }
    }

    @Override
    public void obtainVerificationCode(ResultBean resultBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                time = 60;
                getCode.setText("" + time);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
    }

    @Override
    public void bindPhone(ResultBean resultBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyApp.userInfoBean != null) {
                    // Keeps the cached user profile in step with the newly bound number; this is
                    // skipped when no profile has been loaded.
                    MyApp.userInfoBean.getData().setPhone(phone.getText().toString().trim());
                }
                ToastUtil.showMessage("绑定成功");
                finish();
            }
        });
    }

    @Override
    public void fail(int code, String msg) {
        // After the base handling of the error, this override only deals with the get-code link.
        super.fail(code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A time above 0 means a countdown is already running and will re-enable the link
                // itself, so the link is left alone.
                if (time == 0) {
                    getCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops the Handler from updating views after the activity is
        // destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void reloadData() {

    }
}
