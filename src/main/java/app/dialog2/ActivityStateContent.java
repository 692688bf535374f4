/*
 * Holds a SettingsViewModel and a MainViewModel and, each time it is invoked with a Composer,
 * composes QualitySelectorDialog with them. The Integer argument is unboxed, so a null one throws
 * NullPointerException, but its value plays no part in the call.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.main.MainViewModel;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class ActivityStateContent implements Function2<Composer, Integer, Unit> {
    /**
     * Reaches QualitySelectorDialog third, after the flags and composer; $listState follows it as
     * the last argument.
     */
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
        // are fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        QualitySelectorDialogKt.QualitySelectorDialog(RecomposeScopeImplKt.updateChangedFlags(1), composer2, this.$viewModel, this.$listState);
        return Unit.INSTANCE;
    }
}
