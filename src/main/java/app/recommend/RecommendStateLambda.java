/*
 * Lets TabItem be composed again from a stored function. The tab, selected flag and content
 * callback are captured once, and each invoke forwards them with the supplied composer and returns
 * Unit.INSTANCE.
 */
package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import recommend.RecommendTab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendStateLambda implements Function2 {
    public final Function0 content;
    public final RecommendTab item;
    public final boolean selected;

    /**
     * Captures the tab, its selected flag and content for TabItem. The flags argument is not kept,
     * and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public RecommendStateLambda(RecommendTab recommendTab, boolean selected, Function0 content, int flags) {
        this.item = recommendTab;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException before TabItem runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RecommendScreenKt.TabItem(this.item, this.selected, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
