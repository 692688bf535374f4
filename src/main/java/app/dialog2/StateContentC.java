/*
 * Replays FhdParseFailedContent with a captured LoadingViewModel each time it is invoked with a
 * Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateContentC implements Function2<Composer, Integer, Unit> {
    public final LoadingViewModel $isPremium;

    public StateContentC(LoadingViewModel loadingViewModel, int changedParam) {
        this.$isPremium = loadingViewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer is unboxed, so a null one throws NullPointerException, but its value never
        // reaches the mask.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Draws FhdParseFailedContent with flags RecomposeScopeImplKt.updateChangedFlags(1); SkippableContent makes the same call
        // with 0 after its own check.
        FhdParseFailedDialogKt.FhdParseFailedContent($isPremium, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
