package app.dialog2;

import base.Unit;

/**
 * Draws the merge-failed content only when the flag check passes.
 */
public final class SkippableContentLambda implements functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public SkippableContentLambda(DownloadFailedTipDialogViewModel state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        int flags = (Integer) flagsObj;
        // Compose only when the changed flags require it, otherwise skip the group
        if (composer.C(flags & 1, (flags & 3) != 2)) {
            // Zero is passed as the changed flags here, unlike FooterLambda, which passes 1.
            MergeFailedDialogKt.MergeFailedContent(state, composer, 0);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
