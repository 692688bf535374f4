/*
 * Draws ParseFailedVipDialogKt.DownloadFeedbackBar with the stored title, message and click
 * callback, taking the Composer from p1 and ignoring p2's value.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTitledRunner implements Function2 {
    public final Function0 onClick;
    public final String title;
    public final String message;
    public final int changedFlags;

    public ComposeTitledRunner(String title, String message, Function0 onClick, int i) {
        this.title = title;
        this.message = message;
        this.onClick = onClick;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit of the stored flags is set before updating, so a stored 4 becomes 5;
        // title, message and onClick are then passed in that order.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParseFailedVipDialogKt.DownloadFeedbackBar(this.title, this.message, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
