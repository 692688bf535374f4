package app.dialog2;

import androidx.compose.runtime.t2_2;

import base.Unit;

/**
 * Renders the auto-download tip with the held action.
 */
public final class UpdateContentLambda implements functions.Function2 {

    public final functions.Function0 action;
    public final int changedFlags;

    public UpdateContentLambda(int changedFlags, functions.Function0 action) {
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        // Bit 1 is forced into the stored flags; for example, 6 becomes 7 and 1 stays 1.
        int changed = t2_2.b(this.changedFlags | 1);
        QualitySelectorDialogKt.AutoDownloadTip(this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
