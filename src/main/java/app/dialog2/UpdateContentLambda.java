/*
 * Compose content lambda that calls AutoDownloadTip with the captured action.
 */
package app.dialog2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class UpdateContentLambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 action;
    public final int changedFlags;

    public UpdateContentLambda(int changedFlags, kotlin.jvm.functions.Function0 action) {
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // The low force bit is ORed into the stored changedFlags before updateChangedFlags, so a
        // stored 4 becomes 5. The flags passed to invoke are ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        QualitySelectorDialogKt.AutoDownloadTip(this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
