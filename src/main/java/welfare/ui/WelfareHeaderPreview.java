package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareHeaderPreview implements Function2 {
    public final d_2 modifier;

    public WelfareHeaderPreview(d_2 modifier, int unused) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; TaskCompleteBanner always gets t2_2.b(1) and the modifier
        // captured at construction.
        int flags = t2_2.b(1);
        WelfareDialogsKt.TaskCompleteBanner(this.modifier, comp, flags);
        return Unit.INSTANCE;
    }
}
