/* Stand-in for the Google Mobile Ads API (play-services-ads-api), which no registry serves: only the members the app calls. It loads no ad; every load reports a no-fill failure. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceInstanceName;

    public AdapterResponseInfo(String adapterClassName, String adSourceInstanceName) {
        this.adapterClassName = adapterClassName;
        this.adSourceInstanceName = adSourceInstanceName;
    }

    public String getAdapterClassName() { return adapterClassName; }

    public String getAdSourceInstanceName() { return adSourceInstanceName; }
}
