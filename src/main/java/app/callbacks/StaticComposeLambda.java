/*
 * Stateless composable body that always draws InvalidUrlContent from ParseDialogContentKt, passing
 * updateChangedFlags(1) and ignoring the caller's flags beyond unboxing them.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StaticComposeLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ParseDialogContentKt.InvalidUrlContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
