/*
 * Replays ComposeUiHelper.BackIcon with a captured Modifier and long colour value each time it is
 * invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierColorContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    /**
     * A long colour value, passed unchanged as BackIcon's second argument.
     */
    public final long $tint;

    public ModifierColorContent(Modifier modifier, long j, int changedParam) {
        this.$modifier = modifier;
        this.$tint = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer argument is unboxed, so a null one throws NullPointerException, but the mask
        // depends only on the constant 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // BackIcon gets the captured modifier and tint; flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        ComposeUiHelper.BackIcon($modifier, $tint, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
