/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.core.api;

public class ATAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() { return loading; }

    public boolean isReady() { return ready; }

    public ATAdInfo getATTopAdInfo() { return topAdInfo; }

    /** Nothing loading, nothing ready. */
    public static ATAdStatusInfo empty() { return new ATAdStatusInfo(false, false, null); }
}
