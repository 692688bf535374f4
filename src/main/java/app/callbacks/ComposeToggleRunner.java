/*
 * Draws ParseFailedVipDialogKt.ClaimLoginFreeRow with the stored action and enabled flag, taking
 * the Composer from p1; p2 is unboxed but not used.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeToggleRunner implements Function2 {
    public final Function0 action;
    public final boolean enabled;

    public ComposeToggleRunner(int i, Function0 action, boolean z) {
        this.enabled = z;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // ClaimLoginFreeRow takes the flags first and the enabled boolean last, unlike the other
        // calls in this package.
        ParseFailedVipDialogKt.ClaimLoginFreeRow(updatedFlags, composer, this.action, this.enabled);
        return Unit.INSTANCE;
    }
}
