package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Re-invokes SnapshotStateFactory.component with the arguments captured at the original call.
 */
public final class ComponentRecomposeLambda implements p_2 {
    public final a_2 content;
    public final d_2 modifier;
    public final boolean enabled;
    public final InteractionHolder interaction;
    public final x1.k1_2 style;
    public final l1.f_2 state;
    public final int changedBits;
    public final int defaultBits;

    public ComponentRecomposeLambda(a_2 content, d_2 modifier, boolean enabled, InteractionHolder interaction, x1.k1_2 style, l1.f_2 state, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.style = style;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before passing through t2_2.b, e.g. changedBits 0x30 becomes
        // 0x31.
        int changed = t2_2.b(this.changedBits | 1);
        // defaultBits is passed on unchanged; only changedBits is adjusted.
        SnapshotStateFactory.component(this.content, this.modifier, enabled, interaction, style, state, composer, changed, defaultBits);
        return d0_2.a;
    }
}
