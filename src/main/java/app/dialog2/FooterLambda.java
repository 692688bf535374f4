/*
 * Compose content lambda that calls MergeFailedContent for the held view model; the int
 * constructor argument is not stored.
 */
package app.dialog2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class FooterLambda implements kotlin.jvm.functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public FooterLambda(DownloadFailedTipDialogViewModel state, int mask) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // Only the low force bit is passed, so the caller's flags never reach MergeFailedContent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MergeFailedDialogKt.MergeFailedContent(state, composer, changed);
        return Unit.INSTANCE;
    }
}
