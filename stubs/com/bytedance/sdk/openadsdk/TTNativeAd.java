// Stand-in for the CSJ / GroMore (Pangle) SDK: the native ad type, here only its express render callback.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
