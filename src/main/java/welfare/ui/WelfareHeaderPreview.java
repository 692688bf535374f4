/*
 * Wrapper that renders WelfareDialogsKt.TaskCompleteBanner with the Modifier given at
 * construction, for use as a Function2 taking a Composer and a changed value.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareHeaderPreview implements Function2 {
    public final Modifier modifier;

    /**
     * The int argument is ignored, and the modifier is the only state kept.
     */
    public WelfareHeaderPreview(Modifier modifier, int unused) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; TaskCompleteBanner always gets RecomposeScopeImplKt.updateChangedFlags(1) and the modifier
        // captured at construction.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WelfareDialogsKt.TaskCompleteBanner(this.modifier, comp, flags);
        return Unit.INSTANCE;
    }
}
