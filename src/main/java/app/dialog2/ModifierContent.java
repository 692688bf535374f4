package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.Unit;

import w40.Function2;

public final class ModifierContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final int $$changed;

    public ModifierContent(Modifier modifier, int changedParam) {
        this.$modifier = modifier;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on the stored mask before t2_2.b, e.g. 4 becomes 5; the result goes to
        // CommonDivider.
        int iUpdateChangedFlags = t2_2.b($$changed | 1);
        ComposeDialogs.CommonDivider($modifier, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
