/*
 * Replays the premium plans list, feeding it the upgrade view model, a captured list of plans, a
 * selection callback and a click action. All four values are fixed at construction. The list is
 * held by reference, so any change made to it elsewhere shows up on the next replay.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipUpgradeViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
    public final Function0 $onClick;
    public final Function1 $onSelect;
    public final List $plans;
    public final VipUpgradeViewModel $state;

    public ItemListComposable(VipUpgradeViewModel vipUpgradeViewModel, List list, Function1 function1, Function0 function0, int i) {
        this.$state = vipUpgradeViewModel;
        this.$plans = list;
        this.$onSelect = function1;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags ignore the int argument and start from the force bit alone, as in the other
        // fixed-flag wrappers here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt.PremiumPlans(this.$state, this.$plans, this.$onSelect, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
