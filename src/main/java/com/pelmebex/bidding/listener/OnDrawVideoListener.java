package com.pelmebex.bidding.listener;

import android.view.View;

/**
 * Callbacks for a draw video ad, split into video playback events and ad events such as render,
 * exposure, click and error.
 */
public interface OnDrawVideoListener {

    void onVideoLoad();
    void onVideoStart();
    void onVideoResume();
    void onVideoPause();
    void onVideoCompleted();
    void onVideoError(String message);

    void onADRenderSuccess(View view);
    void onADExposed();
    void onADClicked();
    void onADError();
}
