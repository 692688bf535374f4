/*
 * Compose content lambda for MainActivity that provides the app theme around WalletStateContent,
 * which shows the activity view model's wallet state; the group is skipped when nothing changed.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class MainActivityDialogContent implements kotlin.jvm.functions.Function2 {
    public final MainActivity activity;

    public MainActivityDialogContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The inner lambda comes from ComposableLambdaFactory.rememberLambda with a fixed int
            // and a new WalletStateContent bound to this activity.
            AppTheme.INSTANCE.ProvideAppTheme(null, (kotlin.jvm.functions.Function2) app.ui.components.ComposableLambdaFactory.rememberLambda(-1009379519, composer, new WalletStateContent(this.activity)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
