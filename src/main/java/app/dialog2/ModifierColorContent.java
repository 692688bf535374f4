package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.Unit;

import w40.Function2;

public final class ModifierColorContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final long $tint;

    public ModifierColorContent(Modifier modifier, long j, int changedParam) {
        this.$modifier = modifier;
        this.$tint = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = t2_2.b(1);
        // BackIcon gets the captured modifier and tint; flags are fixed at t2_2.b(1).
        ComposeUiHelper.BackIcon($modifier, $tint, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
