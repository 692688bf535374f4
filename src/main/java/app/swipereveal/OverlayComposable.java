/*
 * Captures the arguments for one SwipeRevealItem call and replays them each time it is invoked
 * with a Composer and an Integer. This lets the item be drawn again with the same modifier,
 * enabled flag, click handler and two composable lambdas.
 */
package app.swipereveal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl startState;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl endState;

    public OverlayComposable(androidx.compose.ui.Modifier modifier, boolean enabled, Function1 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl startState,
            androidx.compose.runtime.internal.ComposableLambdaImpl endState, int i1) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Casting fails with ClassCastException for wrong argument types, and the Integer is only
        // null-checked.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // A fixed constant run through updateChangedFlags sets the changed flags, not the caller's
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(27655);
        SwipeRevealItemKt.SwipeRevealItem(this.modifier, enabled, onClick, startState, endState, composer, changed);
        return Unit.INSTANCE;
    }
}
