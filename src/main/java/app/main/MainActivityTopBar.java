/*
 * Compose content lambda that renders SettingsScreen for a MainActivity, passing the activity's
 * MainViewModel and SettingsViewModel, and skips the group when the composer reports no change.
 */
package app.main;

import androidx.compose.runtime.Composer;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

public final class MainActivityTopBar implements kotlin.jvm.functions.Function2 {
    public final MainActivity activity;

    public MainActivityTopBar(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MainActivity mainActivity = this.activity;
            MainViewModel mainViewModel = mainActivity.getViewModel();
            // Both view models are fetched from the activity on each executing run rather than
            // captured at construction, so the lambda reads what the activity holds at that
            // moment.
            SettingsScreenKt.SettingsScreen(mainViewModel, (SettingsViewModel) mainActivity.settingsViewModel.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
