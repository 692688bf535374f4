/*
 * Composable restart lambda that renders HistoryScreenKt.ErrorHandlerItem again for one captured
 * ProcessErrorHandler and its selection callback. It passes the composer from the first argument
 * and flags from updateChangedFlags(1).
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSelectLambda implements Function2 {
    /**
     * The same item is rendered on every restart, so showing a different item needs a new
     * instance.
     */
    public final ProcessErrorHandler item;
    public final Function1 onSelect;

    public ItemSelectLambda(ProcessErrorHandler processErrorHandler, Function1 function1, int i) {
        this.item = processErrorHandler;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        HistoryScreenKt.ErrorHandlerItem(this.item, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
