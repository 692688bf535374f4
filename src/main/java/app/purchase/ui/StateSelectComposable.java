/*
 * Replays the plan list with the VIP view model and a selection callback. The changed mask
 * captured at construction is ORed with 1 on each call, so an even mask like 6 becomes 7 and an
 * odd one is left as is. The int argument is unboxed and ignored.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateSelectComposable implements Function2 {
    public final int $$changed;
    public final Function1 $onSelect;
    public final VipViewModel $state;

    public StateSelectComposable(VipViewModel vipViewModel, Function1 function1, int i) {
        this.$state = vipViewModel;
        this.$onSelect = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PremiumScreenKt2.PlanList(this.$state, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
