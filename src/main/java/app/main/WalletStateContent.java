/*
 * Compose content lambda that collects the MainActivity view model's walletState flow and passes
 * its current Boolean to WalletState, skipping the group when nothing changed.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.wallet.WalletStateKt;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class WalletStateContent implements kotlin.jvm.functions.Function2 {
    public final MainActivity activity;

    public WalletStateContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and the value is cast to Boolean, so the flow must emit Boolean values.
            WalletStateKt.WalletState((Boolean) androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().walletState, null, null, null, composer, 0, 7).getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
