/*
 * Compose restart callback for DownloadPathKt.CancelConfirmButtons. It redraws the button pair
 * with the two captured handlers in the order first, second.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairRenderer implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final int changedFlags;

    public PairRenderer(Function0 first, Function0 second, int changedFlags) {
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        // The lowest bit is forced on before conversion, so changedFlags 0 becomes 1 and 2 becomes
        // 3.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DownloadPathKt.CancelConfirmButtons(this.first, this.second, composer, i);
        return Unit.INSTANCE;
    }
}
