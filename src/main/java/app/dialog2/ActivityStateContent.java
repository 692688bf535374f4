package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.main.MainViewModel;

import h40.Unit;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

import w40.Function2;

public final class ActivityStateContent implements Function2<Composer, Integer, Unit> {
    public final SettingsViewModel $viewModel;
    public final MainViewModel $listState;

    public ActivityStateContent(int changedParam, SettingsViewModel settingsViewModel, MainViewModel mainViewModel) {
        this.$viewModel = settingsViewModel;
        this.$listState = mainViewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // QualitySelectorDialog takes flags first, then composer, then the two view models; flags
        // are fixed at t2_2.b(1).
        QualitySelectorDialogKt.QualitySelectorDialog(t2_2.b(1), composer2, this.$viewModel, this.$listState);
        return Unit.INSTANCE;
    }
}
