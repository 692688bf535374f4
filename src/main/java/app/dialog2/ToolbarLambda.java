/*
 * Compose content lambda that calls MergeFailedHost for the held view model, passing 0 as its
 * final argument.
 */
package app.dialog2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public ToolbarLambda(DownloadFailedTipDialogViewModel state, int mask) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // Only the low force bit reaches MergeFailedHost, so it runs instead of skipping, whatever
        // flags the caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MergeFailedDialogKt.MergeFailedHost(state, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
