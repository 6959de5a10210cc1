/*
 * Presenter for the agreement screen. It keeps the view, a context and its own HttpUtils, whose
 * construction rebuilds the shared OkHttp client. getAgreement turns the agreement argument into a
 * single-field form body.
 */
package com.galdavex.plaqws.presenter;

import android.content.Context;

import com.galdavex.plaqws.bean.AgreementBean;
import com.galdavex.plaqws.net.HttpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AgreementPresenter {


    AgreementView mainView;
    Context context;
    HttpUtils httpUtils;

    public AgreementPresenter(AgreementView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    public interface AgreementView extends BaseView {

        void getAgreement(AgreementBean bean, int type);

    }


    public void getAgreement(String agreement, int type) {
        RequestBody body = new FormBody.Builder()
                .add("agreement", StringUtils.cleanEmpty(agreement))
                .build();

    }



}
