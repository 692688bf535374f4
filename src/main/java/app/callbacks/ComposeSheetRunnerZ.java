/*
 * Takes the Composer from p1 and draws LoginScreensKt.LoginRequirementSteps with flags from
 * updateChangedFlags(7); p2 must be an Integer, but its value is unused.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetRunnerZ implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        LoginScreensKt.LoginRequirementSteps(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
