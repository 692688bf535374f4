package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import home.HomeLayoutInfo;

import w40.a_2;
import w40.p_2;

/**
 * Re-invokes CreditPack.screen with the captured arguments and default bits.
 */
public final class ScopeRecomposeLambda implements p_2 {
    public final a_2 content;
    public final d_2 modifier;
    public final HomeLayoutInfo layoutInfo;
    public final l1.f_2 state;
    public final int changedBits;
    public final int defaultBits;

    public ScopeRecomposeLambda(a_2 content, d_2 modifier, HomeLayoutInfo layoutInfo, l1.f_2 state, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.layoutInfo = layoutInfo;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set before passing through t2_2.b; defaultBits is passed on unchanged.
        int changed = t2_2.b(this.changedBits | 1);
        CreditPack.screen(content, modifier, layoutInfo, state, composer, changed, defaultBits);
        return d0_2.a;
    }
}
