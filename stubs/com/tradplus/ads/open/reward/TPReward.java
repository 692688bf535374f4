/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.Main;

public class TPReward {
    private final String adUnitId;
    private RewardAdListener listener;

    public TPReward(Context context, String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(RewardAdListener listener) { this.listener = listener; }

    public void setDefaultConfig(String config) {}

    /** No ad is served: the listener hears a load failure. */
    public void loadAd() {
        Main.post(() -> {
            if (listener != null) listener.onAdFailed(TPAdError.noFill());
        });
    }

    /**
     * Always false here; in the SDK this turns true once a loaded ad awaits showing.
     */
    public boolean isReady() { return false; }

    public void entryAdScenario(String scenarioId) {}

    /** Never ready, so there is nothing to show. */
    public void showAd(Activity activity, String sceneId) {}
}
