/*
 * Stores and reads login state through SpUtils under the fixed keys "Token", "Business" and
 * "UserInfo", using one lazily created instance bound to the application context. Login status
 * depends only on whether the stored token string is empty.
 */
package com.galdavex.plaqws.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.ui.base.MyApp;

public class UserManager {
    private static RequestOptions options;//Glide加载图片配置
    private Context mContext;
    private static UserManager INSTANCE;

    private UserManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The instance and the Glide options are both built only on the first call, so options stays
     * null until getInstance has run once.
     */
    public static UserManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserManager(MyApp.getInstance());
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);
        }
        return INSTANCE;
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // A missing token counts as logged out, and so does an empty one. Because saveToken(null)
        // stores "", saving null also reads back as logged out.
        if (TextUtils.isEmpty(SpUtils.getString(mContext, "Token", ""))) {
            return false;
        }
        return true;
    }

    public void saveToken(String token) {
        SpUtils.putString(mContext, "Token", token == null ? "" : token);
    }

    public String getToken() {
        return SpUtils.getString(mContext, "Token");
    }

    public void saveBusiness(String token) {
        // A null business value falls back to "c", the same default that getBusiness returns when
        // nothing is stored.
        SpUtils.putString(mContext, "Business", token == null ? "c" : token);
    }

    public String getBusiness() {
        return SpUtils.getString(mContext, "Business", "c");
    }

    public void saveUserInfo(ResultBean userInfo) {
        SpUtils.putObject(mContext, "UserInfo", userInfo);
    }


    /**
     * 清除登录信息
     */
    public void clearLoginData() {
        // Removes all three keys that the save methods write, so isLogin returns false afterwards.
        SpUtils.clearData(mContext, "Token");
        SpUtils.clearData(mContext, "UserInfo");
        SpUtils.clearData(mContext, "Business");
    }

}
