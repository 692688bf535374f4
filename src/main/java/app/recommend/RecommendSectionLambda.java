package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendSectionLambda implements Function2 {
    public final Function0 content;
    public final boolean enabled;

    /**
     * The flags argument is not kept. RecommendDialog takes the RecomposeScopeImplKt.updateChangedFlags(7) value before the
     * composer, in a different order from sibling calls.
     */
    public RecommendSectionLambda(int flags, Function0 content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        RecommendDialogKt.RecommendDialog(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.content, this.enabled);
        return Unit.INSTANCE;
    }
}
