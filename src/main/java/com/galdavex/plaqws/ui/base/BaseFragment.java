/*
 * Base for fragments that act as the presenter's view. onAttach saves the context. onCreateView
 * then builds a new AppPresenter bound to this fragment and that context, and asks the subclass
 * for its layout. onViewCreated runs initView, loadData and initListener in that order, so views
 * are found before data loads and listeners attach. Default callbacks: fail toasts the message,
 * findUserInfo caches the bean in MyApp.userInfoBean, and the others do nothing.
 */
package com.galdavex.plaqws.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.presenter.AppPresenter;
import com.galdavex.plaqws.utils.ToastUtil;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements AppPresenter.AppView {

    protected Context mContext;
    public AppPresenter presenter;
    /**
     * Kept so findViewById searches within this fragment's layout; it is null before onCreateView,
     * so lookups must wait until then.
     */
    private View rootView;

    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void loadData();

    public abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is recreated each time the view is created, using the context saved by
        // onAttach, which runs earlier.
        presenter = new AppPresenter(this, mContext);
        rootView = initContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        loadData();
        initListener();
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void goActivity(Class<?> cls, Map<String, String> map) {
        Intent intent = new Intent(mContext, cls);
        // Each entry becomes a string extra; for example {"name": "abc"} arrives as the extra
        // "name" with the value "abc".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void fail(int code, String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        // Overwrites the process-wide user cache that other screens read.
        MyApp.userInfoBean = bean;
    }

    @Override
    public void openApp(ResultBean bean) {
    }

    @Override
    public void closeApp(ResultBean bean) {
    }

    @Override
    public void adInfo(ResultBean bean) {
    }

    @Override
    public void upLoadUserErrorLogs(ResultBean bean) {
    }
}
