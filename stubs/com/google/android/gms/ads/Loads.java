/* Stand-in for the Google Mobile Ads API (play-services-ads-api), which no registry serves: only the members the app calls. It loads no ad; every load reports a no-fill failure. */
package com.google.android.gms.ads;

/** The failed load every full-screen format reports. */
public final class Loads {
    private Loads() {}

    public static void fail(AdLoadCallback<?> callback) {
        Main.post(() -> {
            if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
