/*
 * Composable content lambda with two constructors that fix the variant: one renders StepItem for a
 * GuideMethodStep, the other renders RecommendHeader with a Function0 action. The number field
 * plays a different role in each variant, so it must be read with the variant in mind. invoke
 * reads the changed value the composer passes in but does not forward it.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.guide.GuideMethodStep;
import app.recommend.RecommendScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchLambda implements Function2 {
    /**
     * Set only by the constructors, 0 for the step constructor and 1 for the action constructor.
     * invoke treats any non-zero value as the RecommendHeader case.
     */
    public final int variant;
    public final int number;
    /**
     * Holds a GuideMethodStep in variant 0 and a Function0 in variant 1, and the casts in invoke
     * rely on that pairing.
     */
    public final Object target;

    /**
     * Sets variant 1, where number is the base of the flags for RecommendHeader: 0 yields 1 and 6
     * yields 7 before RecomposeScopeImplKt.updateChangedFlags.
     */
    public ContentSwitchLambda(int number, Function0 action) {
        this.variant = 1;
        this.target = action;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                GuideMethodStep guideMethodStep = (GuideMethodStep) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DownloadGuideScreenKt.StepItem(this.number, guideMethodStep, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                RecommendScreenKt.RecommendHeader(action, composer2, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 0, where number goes unchanged to StepItem as its first argument, alongside the
     * step, with RecomposeScopeImplKt.updateChangedFlags(1) as flags.
     */
    public ContentSwitchLambda(int number, GuideMethodStep guideMethodStep, int flags) {
        this.variant = 0;
        this.number = number;
        this.target = guideMethodStep;
    }
}
