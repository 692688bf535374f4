/*
 * Restart-style Function2 that draws BuyVipBanner with the stored action, taking the Composer from
 * p1 and ignoring p2's value after unboxing it.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectRunnerE implements Function2 {
    public final Function0 action;

    public ComposeEffectRunnerE(int i, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags always derive from the constant 1, whatever p2 holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ParseFailedVipDialogKt.BuyVipBanner(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
