/* Stand-in for the Google Mobile Ads API (play-services-ads-api), which no registry serves: only the members the app calls. It loads no ad; every load reports a no-fill failure. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** No ad was available to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() { return null; }

    /** The failure every load of this stand-in reports. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: the ad SDK is a stand-in", "com.google.android.gms.ads");
    }
}
