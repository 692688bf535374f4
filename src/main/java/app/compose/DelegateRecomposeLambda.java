package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.p_2;

/**
 * Re-invokes delegate.content with the captured arguments.
 */
public final class DelegateRecomposeLambda implements p_2 {
    public final DelegateDefaults delegate;
    public final boolean enabled;
    public final g0.k_2 state;
    public final d_2 modifier;
    public final ToggleState interaction;
    public final x1.k1_2 shape;

    public DelegateRecomposeLambda(DelegateDefaults delegate, boolean enabled, g0.k_2 state, d_2 modifier, ToggleState interaction, x1.k1_2 shape, int i) {
        DelegateDefaults delegateDefaults = DelegateDefaults.Default;
        DelegateDefaults delegateDefaults2 = DelegateDefaults.Default;
        this.delegate = delegate;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.interaction = interaction;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelegateDefaults delegateDefaults = DelegateDefaults.Default;
        DelegateDefaults delegateDefaults2 = DelegateDefaults.Default;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed value 114822145, not anything stored from the original call.
        int changed = t2_2.b(114822145);
        this.delegate.content(enabled, state, modifier, interaction, shape, composer, changed);
        return d0_2.a;
    }
}
