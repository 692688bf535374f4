/*
 * Calls RecommendScreen again with a captured view model, content callback and enabled flag. It
 * keeps the changed value given at construction, and the flags it passes on come only from that
 * stored value.
 */
package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import recommend.RecommendViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendFlagLambda implements Function2 {
    public final int $$changed;
    public final Function0 content;
    public final boolean enabled;
    public final RecommendViewModel presenter;

    public RecommendFlagLambda(RecommendViewModel recommendViewModel, Function0 content, boolean enabled, int changed) {
        this.presenter = recommendViewModel;
        this.content = content;
        this.enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is always set before updateChangedFlags: a stored $$changed of 4 becomes 5, while
        // 5 stays 5.
        RecommendScreenKt.RecommendScreen(this.presenter, this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
