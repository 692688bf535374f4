/*
 * Takes the Composer from p1 and draws ParseDialogContentKt.TutorialContent with flags from
 * updateChangedFlags(1); p2 must be an Integer, but its value is unused.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectRunnerM implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ParseDialogContentKt.TutorialContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
