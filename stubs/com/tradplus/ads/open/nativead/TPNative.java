/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.ViewGroup;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.Main;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener listener;

    /**
     * The context is dropped and adUnitId never used; the SDK requests ads for that unit.
     */
    public TPNative(Context context, String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    /** No ad is served: the listener hears a load failure. */
    public void loadAd() {
        Main.post(() -> {
            if (listener != null) listener.onAdLoadFailed(TPAdError.noFill());
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {}

    public void onDestroy() { listener = null; }
}
