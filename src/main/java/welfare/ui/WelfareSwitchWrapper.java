package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareSwitchWrapper implements Function2 {
    public final int flags;

    public final d_2 modifier;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final l1.f_2 shape;

    public WelfareSwitchWrapper(d_2 modifier, boolean enabled, Function0 onClick, Function0 onLongClick, l1.f_2 shape, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // flags is ORed with 1, so bit 0 is always set: flags 4 gives t2_2.b(5). The incoming
        // changed value is only type-checked.
        int changedFlag = t2_2.b(flags | 1);
        WelfareDialogsKt.WelfareDialogFrame(this.modifier, this.enabled, onClick, onLongClick, shape, comp, changedFlag);
        return Unit.INSTANCE;
    }
}
