/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.brilano.sdk.core.api.ATAdRevenueListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.ATShowConfig;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.Main;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdRevenueListener revenueListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {}

    public void setAdListener(ATSplashAdListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { this.revenueListener = listener; }

    /** No ad is served: the listener hears a load failure. */
    public void loadAd() {
        Main.post(() -> {
            if (listener != null) listener.onNoAdError(AdError.noFill());
        });
    }

    public boolean isAdReady() { return false; }

    public ATAdStatusInfo checkAdStatus() { return ATAdStatusInfo.empty(); }

    /** Never ready, so there is nothing to show. */
    public void show(Activity activity, ViewGroup container, Object skipView, ATShowConfig config) {}
}
