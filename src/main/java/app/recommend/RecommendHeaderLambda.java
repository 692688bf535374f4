package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import recommend.RecommendUiData;

import w40.a_2;
import w40.p_2;

public final class RecommendHeaderLambda implements p_2 {
    public final a_2 content;
    public final RecommendUiData item;
    public final boolean selected;

    public RecommendHeaderLambda(RecommendUiData recommendUiData, boolean selected, a_2 content, int flags) {
        this.item = recommendUiData;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike its sibling lambdas, this passes t2_2.b(385) rather than t2_2.b(1). Keep that
        // constant when editing.
        RecommendScreenKt.RecommendItem(this.item, this.selected, this.content, composer, t2_2.b(385));
        return d0_2.a;
    }
}
