/*
 * Captures a RecommendUiData item, its selected flag and a content callback so that RecommendItem
 * can be composed again with a fresh composer. It returns Unit.INSTANCE after that one call.
 */
package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import recommend.RecommendUiData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendHeaderLambda implements Function2 {
    public final Function0 content;
    public final RecommendUiData item;
    public final boolean selected;

    /**
     * The flags argument is not stored, so the constant passed in invoke applies whatever the
     * caller supplied.
     */
    public RecommendHeaderLambda(RecommendUiData recommendUiData, boolean selected, Function0 content, int flags) {
        this.item = recommendUiData;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike its sibling lambdas, this passes RecomposeScopeImplKt.updateChangedFlags(385) rather than RecomposeScopeImplKt.updateChangedFlags(1). Keep that
        // constant when editing.
        RecommendScreenKt.RecommendItem(this.item, this.selected, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
