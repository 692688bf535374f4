package app.dialog2;

import androidx.compose.runtime.t2_2;

import base.Unit;

/**
 * Hosts the merge-failed dialog for the held view model with flag value 1; mask is dropped.
 */
public final class ContentLambda implements functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public ContentLambda(DownloadFailedTipDialogViewModel state, int mask) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        int changed = t2_2.b(1);
        MergeFailedDialogKt.MergeFailedHost(state, composer, changed);
        return Unit.INSTANCE;
    }
}
