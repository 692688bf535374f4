package app.swipereveal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Keeps the arguments for SwipeRevealItem so it can be invoked again with the same values.
 */
public final class OverlayComposable implements p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final l_2 onClick;
    public final l1.f_2 startState;
    public final l1.f_2 endState;

    public OverlayComposable(androidx.compose.ui.d_2 modifier, boolean enabled, l_2 onClick, l1.f_2 startState,
            l1.f_2 endState, int i1) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Fixed constant, the same on every call.
        int changed = t2_2.b(27655);
        SwipeRevealItemKt.SwipeRevealItem(this.modifier, enabled, onClick, startState, endState, composer, changed);
        return d0_2.a;
    }
}
