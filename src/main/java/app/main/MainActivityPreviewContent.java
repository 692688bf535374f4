package app.main;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

public final class MainActivityPreviewContent implements w40.p_2 {
    public final MainViewModel $viewModel;
    public final SettingsViewModel $activity;

    public MainActivityPreviewContent(int i, SettingsViewModel settingsViewModel, MainViewModel mainViewModel) {
        this.$viewModel = mainViewModel;
        this.$activity = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unlike the other bodies, this one skips the changed-bit check and renders SettingsScreen
        // on every call.
        SettingsScreenKt.SettingsScreen(t2_2.b(1), (j_2) composerArg, this.$activity, this.$viewModel);
        return h40.d0_2.a;
    }
}
