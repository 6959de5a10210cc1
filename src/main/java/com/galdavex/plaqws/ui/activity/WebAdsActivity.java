/*
 * Displays web content in a WebView in one of two ways: initAttr loads the "url" intent extra as a
 * page, and getAgreement renders one agreement text as HTML. The activity hands itself to
 * AgreementPresenter as its AgreementView, so any agreement data comes back through getAgreement.
 * getAgreement chooses which text to show by its pos argument and switches to the UI thread before
 * it touches the WebView.
 */
package com.galdavex.plaqws.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.AgreementBean;
import com.galdavex.plaqws.presenter.AgreementPresenter;
import com.galdavex.plaqws.ui.base.BaseActivity;

public class WebAdsActivity extends BaseActivity implements AgreementPresenter.AgreementView {

    private WebView webView;
    private String url;
    private int code;
    private AgreementPresenter presenter;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initVar() {
        url = getIntent().getStringExtra("url");
        presenter = new AgreementPresenter(this, this);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initAttr() {
        setWebView();
    }

    private void setWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 让webview内容能缩放
        settings.setLoadWithOverviewMode(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 设置Cahe模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Keeps link navigation inside this WebView by loading each requested URL here and
        // returning true.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void initAction() {

    }


    /**
     * Renders the given string as an HTML document in UTF-8; with a null base URL, relative links
     * inside the content have no site to resolve against.
     */
    private void setWebView(String content) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 让webview内容能缩放
        settings.setLoadWithOverviewMode(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 设置Cahe模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(content);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        DialogDismiss();

    }

    @Override
    public void getAgreement(AgreementBean bean, int pos) {
        // Without data the current page is left unchanged.
        if (bean.getData() == null) {
            return;
        }

        // WebView calls have to run on the UI thread, so loading is posted there whichever thread
        // delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pos == 0) {
                    setWebView(bean.getData().getUserAgreement());
                } else if (pos == 1) {
                    setWebView(bean.getData().getPrivacyPolicy());
                } else if (pos == 2) {
                    setWebView(bean.getData().getCopyright());
                } else if (pos == 3) {
                    setWebView(bean.getData().getAboutUs());
                }
            }
        });

    }
}
