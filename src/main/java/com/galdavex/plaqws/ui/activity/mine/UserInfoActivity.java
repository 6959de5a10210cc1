/*
 * Profile screen titled "Personal info" that shows the app's version name, read through
 * VersionUtils once the views are set up.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.VersionUtils;

public class UserInfoActivity extends BaseActivity {

    private TextView version;

    @Override
    public int setLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initVar() {
        setTitle("个人资料");
    }

    @Override
    public void initView() {
        version=findViewById(R.id.version);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initAction() {
        // Prefixed with "v ", so a version name of 2.1 displays as "v 2.1".
        version.setText("v "+ VersionUtils.getVersionName(this));
    }
}
