/*
 * Replays the purchase dialog with an enabled flag, back action, view model and selection callback
 * taken at construction. The caller's changed mask is kept in a field and combined with the force
 * bit each time. This carries the flags computed for the original call into the replay.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PurchaseScreenContent implements Function2 {
    public final boolean $enabled;
    public final int $$changed;
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final VipViewModel $state;

    public PurchaseScreenContent(boolean z, Function0 function0, VipViewModel vipViewModel, Function1 function1, int i) {
        this.$enabled = z;
        this.$onBack = function0;
        this.$state = vipViewModel;
        this.$onSelect = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For a stored mask of 0 the value sent to updateChangedFlags is 1; for 8 it is 9.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PurchaseComponentsKt.PurchaseDialog(this.$enabled, this.$onBack, this.$state, this.$onSelect, composer, update);
        return Unit.INSTANCE;
    }
}
