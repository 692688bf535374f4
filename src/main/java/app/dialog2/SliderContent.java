/*
 * Replays CheckboxItemKt.checkboxRow with a captured Modifier, an x1.j0_2 value, a float, a
 * checked flag and a change callback. It reuses the caller's changed mask and default mask.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $style;
    public final x1.j0_2 $text;
    public final float $progress;
    public final boolean $checked;
    /**
     * Receives a Boolean. checkboxRow gets this callback fifth, right after the checked flag.
     */
    public final Function1<Boolean, Unit> $onCheckedChange;
    public final int $$changed;
    /**
     * The second constructor int, passed last to checkboxRow without going through
     * updateChangedFlags.
     */
    public final int $$default;

    public SliderContent(Modifier modifier, x1.j0_2 color2, float f, boolean z, Function1 function1, int changedParam, int changedParam2) {
        this.$style = modifier;
        this.$text = color2;
        this.$progress = f;
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$$changed = changedParam;
        this.$$default = changedParam2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on the changed mask before updateChangedFlags; for example, 0 becomes 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CheckboxItemKt.checkboxRow($style, $text, $progress, $checked, $onCheckedChange, composer2, iUpdateChangedFlags, $$default);
        return Unit.INSTANCE;
    }
}
