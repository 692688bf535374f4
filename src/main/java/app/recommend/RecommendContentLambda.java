/*
 * Holds the page state, title, content, click callback and enabled flag so that RecommendList can
 * be called again from a stored function that takes a composer and a changed value. Only the
 * composer given to invoke is forwarded.
 */
package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import recommend.PageState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendContentLambda implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onClick;
    public final PageState model;
    public final String title;

    /**
     * Captures everything RecommendList needs, in the same order it takes them. The flags argument
     * is not kept, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public RecommendContentLambda(PageState pageState, String title, Function2 content, Function0 onClick, boolean enabled, int flags) {
        this.model = pageState;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument must be an Integer, since it is cast, but its number never reaches
        // RecommendList. Each invoke returns Unit.INSTANCE.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RecommendScreenKt.RecommendList(this.model, this.title, this.content, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
