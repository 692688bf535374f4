/*
 * Replays the confirm sheet with a captured boolean and one-argument function, plus the caller's
 * changed and default masks. The changed mask gets the force bit ORed in, and the default mask is
 * passed through as is.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $itemCount;
    public final Function1 $modifier;

    public ToggleComposable(int i, int i2, Function1 function1, boolean z) {
        this.$itemCount = z;
        this.$modifier = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The call order is changed flags, default mask, Composer, function, boolean. The
        // constructor instead takes the two ints first and the boolean last.
        PremiumScreenKt2.ConfirmSheet(updateChangedFlags, this.$$default, composer, this.$modifier, this.$itemCount);
        return Unit.INSTANCE;
    }
}
