package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import recommend.RecommendViewModel;

import w40.a_2;
import w40.p_2;

public final class RecommendFlagLambda implements p_2 {
    /**
     * The caller's changed value is kept for every invoke.
     */
    public final int $$changed;
    public final a_2 content;
    public final boolean enabled;
    public final RecommendViewModel presenter;

    public RecommendFlagLambda(RecommendViewModel recommendViewModel, a_2 content, boolean enabled, int changed) {
        this.presenter = recommendViewModel;
        this.content = content;
        this.enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike its siblings, this ORs 1 into the stored changed value rather than using 1 alone.
        // For example, changed 6 becomes 7.
        RecommendScreenKt.RecommendScreen(this.presenter, this.content, this.enabled, composer, t2_2.b(this.$$changed | 1));
        return d0_2.a;
    }
}
