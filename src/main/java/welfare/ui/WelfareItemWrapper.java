package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import app.main.WelfareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders WelfareContent with the modifier and WelfareViewModel captured at construction.
 */
public final class WelfareItemWrapper implements Function2 {
    public final d_2 modifier;
    public final WelfareViewModel contentSlot;

    public WelfareItemWrapper(d_2 modifier, WelfareViewModel contentSlot, int unused) {
        this.modifier = modifier;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; WelfareContent always gets t2_2.b(1).
        int flags = t2_2.b(1);
        WelfareDialogKt.WelfareContent(this.modifier, this.contentSlot, comp, flags);
        return Unit.INSTANCE;
    }
}
