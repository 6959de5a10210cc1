// Stand-in for the YD SaaS SDK (com.yd.saas): splash load listener.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface SpreadLoadEventListener extends SpreadLoadListener {
    void onLoadFailed(YdError error);
}
