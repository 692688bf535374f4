/*
 * Wrapper that renders WelfareDialogKt.WelfareContent from a stored modifier and WelfareViewModel.
 * It makes the same call as WelfareCardWrapper.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.main.WelfareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareItemWrapper implements Function2 {
    public final Modifier modifier;
    public final WelfareViewModel contentSlot;

    /**
     * The third argument is not kept. Only the modifier and view model reach WelfareContent.
     */
    public WelfareItemWrapper(Modifier modifier, WelfareViewModel contentSlot, int unused) {
        this.modifier = modifier;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; WelfareContent always gets RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelfareDialogKt.WelfareContent(this.modifier, this.contentSlot, comp, flags);
        return Unit.INSTANCE;
    }
}
