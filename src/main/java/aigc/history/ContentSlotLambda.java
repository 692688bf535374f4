/*
 * Composable restart lambda for HistoryScreenKt.SelectionDialog. It stores an int and two
 * functions at construction. On each invoke it calls SelectionDialog with them, the composer from
 * the first argument, and changed flags derived from 385.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    /**
     * Despite its name, this field holds the int passed as SelectionDialog's first argument, not a
     * singleton.
     */
    public final int INSTANCE;
    public final Function0 content;
    public final Function0 onDismiss;

    public ContentSlotLambda(int i, Function0 function0, Function0 function02, int i2) {
        this.INSTANCE = i;
        this.content = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.content;
        Function0 function02 = this.onDismiss;
        int b = RecomposeScopeImplKt.updateChangedFlags(385);
        HistoryScreenKt.SelectionDialog(this.INSTANCE, function0, function02, (Composer) obj, b);
        return Unit.INSTANCE;
    }
}
