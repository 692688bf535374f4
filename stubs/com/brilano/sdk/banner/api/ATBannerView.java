/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.brilano.sdk.core.api.ATAdRevenueListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.core.api.Main;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdRevenueListener revenueListener;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { this.revenueListener = listener; }

    /** Extra layout hints for the mediated networks (width, height, adaptive type). */
    public void setLocalExtra(java.util.Map<String, Object> extra) {}

    /** No ad is served: the listener hears a load failure. */
    public void loadAd() {
        Main.post(() -> {
            if (listener != null) listener.onBannerFailed(AdError.noFill());
        });
    }

    public ATAdStatusInfo checkAdStatus() { return ATAdStatusInfo.empty(); }

    public void destroy() { listener = null; }
}
