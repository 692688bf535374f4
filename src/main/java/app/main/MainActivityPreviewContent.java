/*
 * Compose lambda that calls SettingsScreen with the SettingsViewModel kept in $activity and the
 * MainViewModel kept in $viewModel.
 */
package app.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

public final class MainActivityPreviewContent implements kotlin.jvm.functions.Function2 {
    public final MainViewModel $viewModel;
    public final SettingsViewModel $activity;

    public MainActivityPreviewContent(int i, SettingsViewModel settingsViewModel, MainViewModel mainViewModel) {
        this.$viewModel = mainViewModel;
        this.$activity = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // No skip check is made here: the incoming changed value is ignored and
        // updateChangedFlags(1) is passed instead.
        SettingsScreenKt.SettingsScreen(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composerArg, this.$activity, this.$viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
