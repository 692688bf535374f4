/*
 * Composable restart lambda that renders HistoryScreenKt.ItemPreview again for the captured
 * HistoryDisplayItem. It passes the composer from the first argument and flags from
 * updateChangedFlags(1).
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final HistoryDisplayItem state;

    public StateLambda(HistoryDisplayItem historyDisplayItem, int i) {
        this.state = historyDisplayItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        HistoryScreenKt.ItemPreview(this.state, (Composer) obj, b);
        return Unit.INSTANCE;
    }
}
