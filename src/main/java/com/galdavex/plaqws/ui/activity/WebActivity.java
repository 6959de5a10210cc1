/*
 * Shows the web page named by the "url" intent extra in a WebView, and shows an interstitial ad
 * when the normalized "code" extra is "0". initVar reads the extras, initView finds the WebView,
 * and initAttr configures the WebView and loads the page, so initView must run before initAttr.
 * Page file inputs are handled in two steps: the chrome client stores the WebView's callback in
 * filePathCallback and opens a system chooser, then onActivityResult passes the picked Uri, or
 * null, to that callback and clears it.
 */
package com.galdavex.plaqws.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.utils.StringUtils;

public class WebActivity extends BaseActivity {

    private String url;
    private WebView webView;
    /**
     * Normalized by StringUtils.setString0 in initVar; initAction shows an interstitial only when
     * it equals "0".
     */
    private String code;
    private static final int FILE_CHOOSER_RESULT_CODE = 102;
    /**
     * Callback from the file input that is waiting for a result; it is non-null only between
     * onShowFileChooser and the matching onActivityResult or a failed launch.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initVar() {
        url = getIntent().getStringExtra("url");
        code = getIntent().getStringExtra("code");
        code = StringUtils.setString0(code);
        Log.e("请求WebActivity111", url);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initAttr() {
        setWebViewH5(url);
    }

    @Override
    public void initAction() {
        if (code.equals("0")){
            showInsertAds();
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // No pending callback means there is nowhere to deliver the result, so it is dropped.
            if (filePathCallback == null) {
                return;
            }
            // Stays null when the user cancels or no data came back, which the WebView treats as
            // "no file chosen".
            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the single Uri from getData is read, so at most one file is returned.
                results = new Uri[]{data.getData()};
            }
            filePathCallback.onReceiveValue(results);
            // Cleared so a later chooser result cannot be delivered to a callback that has already
            // been answered.
            filePathCallback = null;
        }
    }

    private void setWebViewH5(String url) {
        //禁止滚动条
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 让webview内容能缩放
        settings.setLoadWithOverviewMode(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 设置Cahe模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 使图片适合webView.
        settings.setUseWideViewPort(true);
        // 设置多窗口
        settings.setSupportMultipleWindows(true);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Pages loaded from file URLs may not read other files or other origins, even though file
        // access itself is on.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads every link inside this same WebView and returns true, so navigation never leaves
        // for an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 设置Web视图
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // 不一定能获取到真正的类型，所以这里仅仅进行统一判断处理，避免出现Intent.setType()参数为空的问题
                String acceptTypes = "";
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    acceptTypes = fileChooserParams.getAcceptTypes()[0];
                }

                // Stored before launching so that onActivityResult can answer it with request code
                // 102.
                filePathCallback = callback;

                Intent intent = fileChooserIntent(acceptTypes);
                try {
                    startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_RESULT_CODE);
                } catch (Exception e) {
                    callback.onReceiveValue(null);
                    filePathCallback = null;
                }
                // Returning true tells the WebView that this client owns the callback and will
                // invoke it.
                return true;
            }

        });
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();

        DialogDismiss();
    }

    /**
     * 构建选择文件的 Intent，类型为空时使用 *&#47;*
     *
     * @param acceptTypes
     */
    public Intent fileChooserIntent(String acceptTypes) {
        String mimeType = "*/*";
        if (!StringUtils.isEmpty(acceptTypes)) {
            mimeType = acceptTypes;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

}
