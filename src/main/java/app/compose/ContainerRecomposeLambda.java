package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Re-invokes SnapshotStateFactory.container with the captured arguments. Unlike the component
 * variant, it carries no default bits.
 */
public final class ContainerRecomposeLambda implements p_2 {
    public final d_2 modifier;
    public final a_2 content;
    public final boolean enabled;
    public final x1.k1_2 shape;
    public final InteractionHolder interaction;
    public final l1.f_2 state;
    public final int changedBits;

    public ContainerRecomposeLambda(d_2 modifier, a_2 content, boolean enabled, x1.k1_2 shape, InteractionHolder interaction, l1.f_2 state, int changedBits) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.shape = shape;
        this.interaction = interaction;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags of 6 go to t2_2.b as 7.
        int changed = t2_2.b(this.changedBits | 1);
        SnapshotStateFactory.container(modifier, content, enabled, shape, interaction, state, composer, changed);
        return d0_2.a;
    }
}
