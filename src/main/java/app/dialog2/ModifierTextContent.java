/*
 * Replays PolicyLinks.termsPolicyText with a captured Modifier and long value, plus the caller's
 * changed mask and default mask.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierTextContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final long $partnerText;
    public final int $$changed;
    /**
     * The default mask, handed to termsPolicyText last and unchanged.
     */
    public final int $$default;

    public ModifierTextContent(Modifier modifier, long j, int changedParam, int changedParam2) {
        this.$modifier = modifier;
        this.$partnerText = j;
        this.$$changed = changedParam;
        this.$$default = changedParam2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Only the changed mask gets bit 0 forced; for example, 8 becomes 9.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PolicyLinks.termsPolicyText($modifier, $partnerText, composer2, iUpdateChangedFlags, $$default);
        return Unit.INSTANCE;
    }
}
