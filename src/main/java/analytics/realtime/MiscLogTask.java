/*
 * Returns, by kind, a fixed upload failure message, the remote string upload_parse_error_types
 * with an empty default, a message naming the current thread, or an install-referrer billing
 * logger.
 */
package analytics.realtime;

import app.core.RemoteConfig;

import app.core.TaggedLogger;

import app.core2.AppDependencies;

public final class MiscLogTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public MiscLogTask(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "performUpload failed";
            case 1:
                return RemoteConfig.getString("upload_parse_error_types", "");
            case 2:
                StringBuilder sb = new StringBuilder("refreshEntitlements(web pay), Thread=");
                // The name is taken when invoke runs, so it shows the caller's thread, not the
                // creator's.
                sb.append(Thread.currentThread().getName());
                return sb.toString();
            // Yields null when no player load control is registered.
            default:
                return AppDependencies.getPlayerLoadControl() != null ? new TaggedLogger("BillingClient:InstallReferrer") : null;
        }
    }
}
