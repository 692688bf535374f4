package app.main;

import androidx.compose.runtime.j_2;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

public final class MainActivityTopBar implements w40.p_2 {
    public final MainActivity activity;

    public MainActivityTopBar(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            MainActivity mainActivity = this.activity;
            // Renders SettingsScreen, not a top bar, with the activity's main and settings view
            // models. The settings model is fetched through getValue on every run.
            MainViewModel mainViewModel = mainActivity.getViewModel();
            SettingsScreenKt.SettingsScreen(0, composer, (SettingsViewModel) mainActivity.settingsViewModel.getValue(), mainViewModel);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
