package app.dialog2;

import androidx.compose.runtime.t2_2;

import base.Unit;

/**
 * Draws the merge-failed content rather than the host, with flag value 1; the incoming flags are
 * only cast.
 */
public final class FooterLambda implements functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public FooterLambda(DownloadFailedTipDialogViewModel state, int mask) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        int changed = t2_2.b(1);
        MergeFailedDialogKt.MergeFailedContent(state, composer, changed);
        return Unit.INSTANCE;
    }
}
