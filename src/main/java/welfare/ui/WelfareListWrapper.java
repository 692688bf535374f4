package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders WelfareCard with the modifier, row index and both click callbacks captured at
 * construction.
 */
public final class WelfareListWrapper implements Function2 {
    public final d_2 rowModifier;
    public final int rowIndex;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public WelfareListWrapper(d_2 rowModifier, int rowIndex, Function0 onClick, Function0 onLongClick, int unused) {
        this.rowModifier = rowModifier;
        this.rowIndex = rowIndex;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; WelfareCard always gets t2_2.b(1).
        int flags = t2_2.b(1);
        WelfareDialogKt.WelfareCard(this.rowModifier, this.rowIndex, onClick, onLongClick, comp, flags);
        return Unit.INSTANCE;
    }
}
