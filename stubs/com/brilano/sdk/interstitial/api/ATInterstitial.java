/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.brilano.sdk.core.api.ATAdRevenueListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.ATShowConfig;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.Main;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdRevenueListener revenueListener;

    public ATInterstitial(Context context, String placementId) { this.placementId = placementId; }

    public static void entryAdScenario(String placementId, String scenarioId) {}

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { this.revenueListener = listener; }

    /** No ad is served: the listener hears a load failure. */
    public void load() {
        Main.post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill());
        });
    }

    public boolean isAdReady() { return false; }

    public ATAdStatusInfo checkAdStatus() { return ATAdStatusInfo.empty(); }

    /** Never ready, so there is nothing to show. */
    public void show(Activity activity, ATShowConfig config) {}
}
