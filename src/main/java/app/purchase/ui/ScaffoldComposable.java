/*
 * Replays the purchase content with the VIP view model, a back action, two two-argument functions
 * named for upgrade and upgrade loading, copy and cancel callbacks, and a boolean flag. It
 * forwards the seven captured values in constructor order. The flags always come from a fixed
 * constant, so the caller's int has no effect.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldComposable implements Function2 {
    public final boolean $amount;
    public final Function0 $onBack;
    public final Function1 $onCancel;
    public final Function1 $onCopy;
    public final Function2 $onUpgrade;
    public final Function2 $onUpgradeLoading;
    public final VipViewModel $state;

    public ScaffoldComposable(VipViewModel vipViewModel, Function0 function0, Function2 function2, Function2 function22, Function1 function1, Function1 function12, boolean z, int i) {
        this.$state = vipViewModel;
        this.$onBack = function0;
        this.$onUpgrade = function2;
        this.$onUpgradeLoading = function22;
        this.$onCopy = function1;
        this.$onCancel = function12;
        this.$amount = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 385 is odd, so the force bit is set. It is a constant rather than a mask taken from the
        // caller, so changing what is captured does not change the flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        PremiumScreenKt2.PurchaseContent(this.$state, this.$onBack, this.$onUpgrade, this.$onUpgradeLoading, this.$onCopy, this.$onCancel, this.$amount, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
