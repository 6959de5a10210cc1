/*
 * Shows an error screen whose button copies a contact value from the cached system info to the
 * clipboard, and on setup asks the presenter to load the system info again.
 */
package com.galdavex.plaqws.ui.activity;

import android.view.View;
import android.widget.Button;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.ClipboardUtils;

public class ErrorActivity extends BaseActivity {

    private Button button;

    @Override
    public int setLayout() {
        return R.layout.activity_error;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button = findViewById(R.id.button);
    }

    @Override
    public void initAction() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until the system info has been cached in MyApp, for
                // example by the load started at the end of initAction.
                if (MyApp.systemInfoBean != null) {
                    ClipboardUtils.clip(ErrorActivity.this, MyApp.systemInfoBean.getData().getSystem().getQq(), "客服QQ");
                }
            }
        });

        presenter.loadingInitialSystemInfo();
    }

    @Override
    public void initAttr() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }
}
