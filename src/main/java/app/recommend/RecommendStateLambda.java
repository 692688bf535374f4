package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import recommend.RecommendTab;

import w40.a_2;
import w40.p_2;

public final class RecommendStateLambda implements p_2 {
    public final a_2 content;
    public final RecommendTab item;
    public final boolean selected;

    /**
     * Captures the tab, its selected flag and content for TabItem. The flags argument is not kept,
     * and invoke always passes t2_2.b(1).
     */
    public RecommendStateLambda(RecommendTab recommendTab, boolean selected, a_2 content, int flags) {
        this.item = recommendTab;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        RecommendScreenKt.TabItem(this.item, this.selected, this.content, composer, t2_2.b(1));
        return d0_2.a;
    }
}
