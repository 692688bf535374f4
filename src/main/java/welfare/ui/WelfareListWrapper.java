/*
 * Wrapper that renders WelfareDialogKt.WelfareCard with the modifier, row index and two callbacks
 * captured at construction, in the same order they were received.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareListWrapper implements Function2 {
    public final Modifier rowModifier;
    public final int rowIndex;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The last int is ignored. rowIndex goes through unchanged as WelfareCard's second argument,
     * and both callbacks are passed on exactly as given.
     */
    public WelfareListWrapper(Modifier rowModifier, int rowIndex, Function0 onClick, Function0 onLongClick, int unused) {
        this.rowModifier = rowModifier;
        this.rowIndex = rowIndex;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; WelfareCard always gets RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelfareDialogKt.WelfareCard(this.rowModifier, this.rowIndex, onClick, onLongClick, comp, flags);
        return Unit.INSTANCE;
    }
}
