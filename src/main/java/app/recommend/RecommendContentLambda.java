package app.recommend;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import recommend.PageState;

import w40.a_2;
import w40.p_2;

public final class RecommendContentLambda implements p_2 {
    public final boolean enabled;
    public final p_2 content;
    public final a_2 onClick;
    public final PageState model;
    public final String title;

    /**
     * Captures everything RecommendList needs, in the same order it takes them. The flags argument
     * is not kept, and invoke always passes t2_2.b(1).
     */
    public RecommendContentLambda(PageState pageState, String title, p_2 content, a_2 onClick, boolean enabled, int flags) {
        this.model = pageState;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        RecommendScreenKt.RecommendList(this.model, this.title, this.content, this.onClick, this.enabled, composer, t2_2.b(1));
        return d0_2.a;
    }
}
