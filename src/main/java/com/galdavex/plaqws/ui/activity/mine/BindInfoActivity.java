/*
 * Shows the account-binding screen: it sets the title and layout and leaves the other lifecycle
 * hooks empty.
 */
package com.galdavex.plaqws.ui.activity.mine;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;

/**
 * @描述 绑定的账号
 */
public class BindInfoActivity extends BaseActivity {
    @Override
    public void initVar() {
        setTitle("账号绑定");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bind_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {

    }

    @Override
    public void reloadData() {

    }
}
