package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.p_2;

/**
 * Re-invokes state.content with the captured arguments and fixed flags of 1.
 */
public final class ComponentRecomposeLambda2 implements p_2 {
    public final ComponentState state;
    public final boolean enabled;
    public final d_2 modifier;

    public ComponentRecomposeLambda2(ComponentState state, boolean enabled, d_2 modifier, int i) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = t2_2.b(1);
        state.content(enabled, modifier, composer, changed);
        return d0_2.a;
    }
}
