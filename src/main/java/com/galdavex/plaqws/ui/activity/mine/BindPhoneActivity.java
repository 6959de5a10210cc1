/*
 * Unbinds the logged-in user's phone number. It shows the masked number and requests a
 * verification code for it, counting down 60 seconds on the getCode view through a Handler. After
 * confirmation in a dialog, it sends the typed code to presenter.unbindPhoneNumber. The time field
 * is shared by the handler, obtainVerificationCode and fail. A successful unbind clears the phone
 * in MyApp.userInfoBean and closes the screen.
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
import com.galdavex.plaqws.ui.dialog.TipDialog;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;

/**
 * @描述 解绑手机
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private Button button;
    private TextView phone, getCode;
    private EditText code;

    /**
     * Seconds left on the countdown. It starts at 0, meaning no countdown, and is set to 60 when
     * one starts.
     */
    private int time;

    /**
     * Each what==1 message lowers time and schedules the next tick. From 60 the view shows 59 down
     * to 0; the tick after 0 re-enables getCode and restores its label, about 61 seconds after the
     * start.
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
                } else if (time == 0) {
                    //重新获取验证码
                    getCode.setEnabled(true);
                    getCode.setText("获取验证码");
                }
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initVar() {
        setTitle("解绑手机");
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

        // Masked with hidePhone, and only when user info and a phone number exist; otherwise the
        // view keeps its layout text.
        if (MyApp.userInfoBean != null && !StringUtils.isEmpty(MyApp.userInfoBean.getData().getPhone())) {
            phone.setText(StringUtils.hidePhone(MyApp.userInfoBean.getData().getPhone()));
        }
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.getCode) {
            getPhoneCode();
        } else if (view.getId() == R.id.button) {
            // Only emptiness is checked; the server judges whether the code is right.
            if (StringUtils.isEmpty(code.getText().toString().trim())) {
                ToastUtil.showMessage("请输入正确的验证码");
            } else {
                TipDialog tipDialog = new TipDialog(this, "提示", "即将解绑手机，是否继续？", "继续", "取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void sure() {
                        // The unbind request is sent only from the dialog's continue button;
                        // cancel does nothing.
                        presenter.unbindPhoneNumber(code.getText().toString().trim());
                    }
                });
                tipDialog.show();
            }
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void obtainVerificationCode(ResultBean resultBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A data value of "true" starts the countdown; any other value re-enables getCode
                // so the user can ask again.
                if (resultBean.getData().equals("true")) {
                    time = 60;
                    getCode.setText("" + time);
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    getCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void unbindPhoneNumber(ResultBean resultBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any other result leaves the screen open and changes nothing here.
                if (resultBean.getData().equals("true")) {
                    if (MyApp.userInfoBean != null) {
                        MyApp.userInfoBean.getData().setPhone("");
                    }
                    finish();
                }
            }
        });
    }

    private void getPhoneCode() {
        // With no stored phone the tap does nothing and getCode stays enabled.
        if (MyApp.userInfoBean != null && !StringUtils.isEmpty(MyApp.userInfoBean.getData().getPhone())) {
            // Disabled before the request so repeated taps cannot send more codes. The callbacks
            // or the countdown re-enable it.
            getCode.setEnabled(false);
            presenter.obtainVerificationCode(MyApp.userInfoBean.getData().getPhone());
        }
    }

    @Override
    public void fail(int code, String msg) {
        super.fail(code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A 500 error whose message starts with "验证码" starts the countdown just as a sent
                // code does. Other failures re-enable getCode only when no countdown is running.
                if (code == 500 && msg.startsWith("验证码")) {
                    time = 60;
                    getCode.setText("" + time);
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (time == 0) {
                    getCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any loading dialog still showing is dismissed each time the screen resumes.
        DialogDismiss();
    }
}
