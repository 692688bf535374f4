/*
 * Re-calls NumberBadge with the badge modifier, number and dismiss callback captured at
 * construction, plus the saved changed mask.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {
    public final Modifier badgeModifier;
    public final int number;
    public final Function1 onDismiss;
    public final int changed;

    public ModifiedContent(Modifier badgeModifier, int number, Function1 onDismiss, int changed) {
        this.badgeModifier = badgeModifier;
        this.number = number;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the Composer argument is used; the int argument is unboxed and dropped.
        Composer composer = (Composer) p1;
        // Bit 0 is always set on the saved mask, so a saved value of 2 becomes 3 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags((this.changed) | 1);
        EnhanceNumberBadgeKt.NumberBadge(badgeModifier, number, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
