/*
 * Composable content lambda that renders GuideScreen.Content with a stored modifier and two stored
 * actions each time the composer invokes it, then returns Unit.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed ahead of secondAction. Neither action is called here; both are only forwarded.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DualActionContentLambda(androidx.compose.ui.Modifier modifier, Function0 firstAction, Function0 secondAction, int flags) {
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * Both actions reach GuideScreen.Content in stored order, first then second, so swapping the
     * constructor arguments swaps them there too. RecomposeScopeImplKt.updateChangedFlags gets 7.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer argument must be a Composer. The changed argument is unboxed as a Number
        // but does not reach GuideScreen.Content, whose flags come from the constant.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        GuideScreen.Content(this.modifier, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
