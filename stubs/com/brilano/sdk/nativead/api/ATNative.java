/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.content.Context;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.Main;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) { this.listener = listener; }

    /** No ad is served: the listener hears a load failure. */
    public void makeAdRequest() {
        Main.post(() -> {
            if (listener != null) listener.onNativeAdLoadFail(AdError.noFill());
        });
    }

    public NativeAd getNativeAd() { return null; }

    public ATAdStatusInfo checkAdStatus() { return ATAdStatusInfo.empty(); }
}
