/* Stand-in for the Pangle ad SDK (com.pangle.global:ads-sdk), which no registry serves: only the member the app calls. */
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {}

    /** Pangle's web views share no file lock here: nothing to release. */
    public static void closeMultiWebViewFileLock() {}
}
