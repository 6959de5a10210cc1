/*
 * Collects free-text feedback and sends it through the presenter's user error log upload call,
 * tagged "feedback" and carrying the app version code. initAction wires the button so that blank
 * input only raises a toast, and anything else shows a progress dialog before the request goes
 * out. The presenter then calls back into upLoadUserErrorLogs, which dismisses that dialog,
 * confirms and closes the screen.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;
import com.galdavex.plaqws.utils.VersionUtils;

/**
 * @描述 意见反馈（通过日志接口提交）
 */
public class FeedbackActivity extends BaseActivity {

    private EditText content;
    private Button button;

    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initVar() {
        setTitle("意见反馈");
    }

    @Override
    public void initView() {
        content = findViewById(R.id.content);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is rejected.
                String text = content.getText().toString().trim();
                if (StringUtils.isEmpty(text)) {
                    ToastUtil.showMessage("请输入反馈内容");
                } else {
                    DialogShow();
                    // The version code becomes a string by concatenation, so version 12 is sent as
                    // "12".
                    presenter.upLoadUserErrorLogs(text, "feedback", VersionUtils.getVersionCode(FeedbackActivity.this) + "");
                }
            }
        });
    }

    @Override
    public void upLoadUserErrorLogs(ResultBean resultBean) {
        // The result arrives through a presenter callback, so the UI work is posted to the main
        // thread; the result bean itself is not inspected.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                ToastUtil.showMessage("提交成功");
                finish();
            }
        });
    }

    @Override
    public void reloadData() {

    }
}
