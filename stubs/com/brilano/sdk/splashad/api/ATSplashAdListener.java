/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.splashad.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATSplashAdListener {
    default void onAdLoaded() {}

    default void onAdLoadTimeout() {}

    default void onNoAdError(AdError error) {}

    default void onAdShow(ATAdInfo info) {}

    default void onAdClick(ATAdInfo info) {}

    default void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo) {}
}
