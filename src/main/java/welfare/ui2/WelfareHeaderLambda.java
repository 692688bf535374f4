/*
 * Wraps a WelfareRewardKt.showLoadingIndicator call as a Function2 over a Composer and an Integer.
 * invoke forwards only the stored modifier and the cast Composer, with fixed changed bits 7 run
 * through updateChangedFlags.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WelfareHeaderLambda implements Function2 {
    public final Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        WelfareRewardKt.showLoadingIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public WelfareHeaderLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }
}
