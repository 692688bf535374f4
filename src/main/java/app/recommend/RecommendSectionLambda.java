package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

public final class RecommendSectionLambda implements p_2 {
    public final a_2 content;
    public final boolean enabled;

    /**
     * The flags argument is not kept. RecommendDialog takes the t2_2.b(7) value before the
     * composer, in a different order from sibling calls.
     */
    public RecommendSectionLambda(int flags, a_2 content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        RecommendDialogKt.RecommendDialog(t2_2.b(7), composer, this.content, this.enabled);
        return d0_2.a;
    }
}
