/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class NativeAdListener {
    public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {}

    public void onAdLoadFailed(TPAdError error) {}

    public void onAdImpression(TPAdInfo info) {}

    public void onAdClicked(TPAdInfo info) {}

    public void onAdClosed(TPAdInfo info) {}

    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}

    public void onAdVideoStart(TPAdInfo info) {}

    public void onAdVideoEnd(TPAdInfo info) {}
}
