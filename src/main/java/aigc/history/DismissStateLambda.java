/*
 * Composable restart lambda that renders HistoryScreenKt.ItemStatus again for the
 * HistoryDisplayItem captured at construction. It uses the composer passed as the first argument
 * and flags from updateChangedFlags(1), and ignores the second argument.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissStateLambda implements Function2 {
    public final HistoryDisplayItem state;

    public DismissStateLambda(HistoryDisplayItem historyDisplayItem, int i) {
        this.state = historyDisplayItem;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composer2 = (Composer) composer;
        HistoryScreenKt.ItemStatus(this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
