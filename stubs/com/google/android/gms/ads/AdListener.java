/* Stand-in for the Google Mobile Ads API (play-services-ads-api), which no registry serves: only the members the app calls. It loads no ad; every load reports a no-fill failure. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdSwipeGestureClicked() {}
}
