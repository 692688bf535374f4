/*
 * Replays the purchase dialog from the enabled flag, back action, VIP view model and selection
 * callback fixed at construction. The Composer is cast from the first argument, and the second is
 * unboxed and ignored.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PurchaseScreenUpdate implements Function2 {
    public final boolean $enabled;
    public final int $$changed;
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final VipViewModel $state;

    public PurchaseScreenUpdate(boolean z, Function0 function0, VipViewModel vipViewModel, Function1 function1, int i) {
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
        // The stored mask is ORed with 1 before conversion, so 6 becomes 7 and 11 stays 11. The
        // other inputs pass through in constructor order.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PurchaseComponentsKt.PurchaseDialog(this.$enabled, this.$onBack, this.$state, this.$onSelect, composer, update);
        return Unit.INSTANCE;
    }
}
