/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.splash;

import android.view.ViewGroup;
import android.content.Context;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.Main;

public class TPSplash {
    private final String adUnitId;
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(SplashAdListener listener) { this.listener = listener; }

    public void setDefaultConfig(String config) {}

    /** No ad is served: the listener hears a load failure. */
    public void loadAd(ViewGroup container) {
        Main.post(() -> {
            if (listener != null) listener.onAdLoadFailed(TPAdError.noFill());
        });
    }

    /**
     * Always false here; in the SDK this turns true once a loaded ad awaits showing.
     */
    public boolean isReady() { return false; }

    /** Never ready, so there is nothing to show. */
    public void showAd(ViewGroup container, String sceneId) {}

    public void entryAdScenario(String scenarioId) {}
}
