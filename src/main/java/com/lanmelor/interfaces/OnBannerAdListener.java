/*
 * Banner ad callbacks; onReceived hands over the view to place, and onShow reports the eCPM once
 * shown.
 */
package com.lanmelor.interfaces;

import android.view.View;

public interface OnBannerAdListener {
    void onReceived(View view);

    void onShow(int ecpm);

    void onClick();

    void onClose();

    void onError(String error);
}
