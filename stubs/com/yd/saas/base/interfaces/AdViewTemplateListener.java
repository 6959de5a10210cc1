// Stand-in for the YD SaaS SDK (com.yd.saas): listener.
package com.yd.saas.base.interfaces;

import android.view.View;
import com.yd.saas.config.exception.YdError;

import java.util.List;

public interface AdViewTemplateListener {
    void onAdFailed(YdError error);

    void onReceived(List<View> views);

    void onAdShow(int position);

    void onAdClick(int position, String adId);

    void onClosed(View view);
}
