/*
 * Function2 with no fields that renders WelfareDialogsKt.GameWelfareDialog. It makes the same call
 * as WelfareLoadingPreview, step for step.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareEmptyPreview implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; GameWelfareDialog always receives RecomposeScopeImplKt.updateChangedFlags(1), as in
        // WelfareLoadingPreview.
        WelfareDialogsKt.GameWelfareDialog(comp, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
