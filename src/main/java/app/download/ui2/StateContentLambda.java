package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.home.viewmodel.DownloadViewModel;

import h40.Unit;

import w40.Function2;

public final class StateContentLambda implements Function2 {
    public final DownloadViewModel viewModel;
    public final int changedFlags;

    public StateContentLambda(DownloadViewModel downloadViewModel, int changedFlags) {
        this.viewModel = downloadViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Renders EmptyHomeContent with the stored view model. The stored flags get bit 0 set before
     * t2_2.b, so 4 becomes 5 and 1 stays 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        EmptyHomeContentKt.EmptyHomeContent(this.viewModel, composer, t2_2.b(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
