package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareFooterPreview implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; SkinWelfareDialog always receives t2_2.b(1).
        WelfareDialogsKt.SkinWelfareDialog(comp, t2_2.b(1));
        return Unit.INSTANCE;
    }
}
