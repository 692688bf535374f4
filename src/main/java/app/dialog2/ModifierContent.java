/*
 * Replays ComposeDialogs.CommonDivider with a captured Modifier and the caller's changed mask
 * whenever it is invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    /**
     * The caller's changed mask, kept so that each replay starts from it rather than from a
     * constant.
     */
    public final int $$changed;

    /**
     * Both values are stored as given, so a null Modifier would reach CommonDivider unchanged.
     */
    public ModifierContent(Modifier modifier, int changedParam) {
        this.$modifier = modifier;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on the stored mask before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5; the result goes to
        // CommonDivider.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ComposeDialogs.INSTANCE.CommonDivider($modifier, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
