/*
 * Supplies values chosen by kind. Kinds 0, 2 and 3 return fixed log texts, and kind 1 returns the
 * remote long reward_no_ad_download_limit. Any other kind returns a TaggedLogger tagged
 * "BillingClient:purchase".
 */
package analytics.realtime;

import app.core.RemoteConfig;

import app.core.TaggedLogger;

import app.core2.AppDependencies;

import app.instance.FeatureFlags;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BillingLogTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public BillingLogTask(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Upload error happened.";
            case 1:
                MutableStateFlow configState = RemoteConfig.configState;
                return FeatureFlags.getInstance().getLong("reward_no_ad_download_limit");
            case 2:
                Object companion = MainActivity.Companion;
                return "MainT:: onSaveInstanceState: ";
            case 3:
                return "No user email, ignore batchUserOrders";
            // The logger is built only when AppDependencies reports a player load control;
            // otherwise the callback yields null, so callers must handle a missing logger.
            default:
                return AppDependencies.getPlayerLoadControl() != null ? new TaggedLogger("BillingClient:purchase") : null;
        }
    }
}
