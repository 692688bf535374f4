/*
 * Composable content lambda that renders EmptyHomeContent for a stored DownloadViewModel. It uses
 * changed flags fixed at construction instead of those the composer passes to invoke.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.DownloadViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final DownloadViewModel viewModel;
    /**
     * Kept from the constructor and combined with 1 on each invocation, so the changed value
     * invoke receives has no effect on it.
     */
    public final int changedFlags;

    public StateContentLambda(DownloadViewModel downloadViewModel, int changedFlags) {
        this.viewModel = downloadViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Renders EmptyHomeContent with the stored view model. The stored flags get bit 0 set before
     * RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 1 stays 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        EmptyHomeContentKt.EmptyHomeContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
