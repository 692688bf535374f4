/*
 * Redraws the premium screen with the captured upgrade view model and click action each time it is
 * invoked with a Composer. The second argument only needs to be a non-null Integer. The flags
 * always begin from the force bit, so none of the caller's changes are carried forward.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipUpgradeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateActionComposable implements Function2 {
    public final Function0 $onClick;
    public final VipUpgradeViewModel $state;

    public StateActionComposable(VipUpgradeViewModel vipUpgradeViewModel, Function0 function0, int i) {
        this.$state = vipUpgradeViewModel;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt.PremiumScreen(this.$state, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
