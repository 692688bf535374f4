/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.interstitial.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATInterstitialListener {
    default void onInterstitialAdLoaded() {}

    default void onInterstitialAdLoadFail(AdError error) {}

    default void onInterstitialAdShow(ATAdInfo info) {}

    default void onInterstitialAdClicked(ATAdInfo info) {}

    default void onInterstitialAdClose(ATAdInfo info) {}

    default void onInterstitialAdVideoError(AdError error) {}
}
