/*
 * Recomposition callback that calls EnhanceInterceptContent again with the stored enabled flag,
 * RewardStatusHelper, z0_2 value and purchase callback.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reward.RewardStatusHelper;
import u70.z0_2;

public final class PremiumGateComposable implements Function2 {
    public final boolean enabled;
    public final RewardStatusHelper state;
    public final z0_2 product;
    public final Function1 onPurchase;

    public PremiumGateComposable(boolean z, RewardStatusHelper rewardStatusHelper, z0_2 commonFlow, Function1 function1, int i) {
        this.enabled = z;
        this.state = rewardStatusHelper;
        this.product = commonFlow;
        this.onPurchase = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // GatedComposable draws StateContent from the first three values; this callback adds the
        // purchase callback and targets EnhanceInterceptContent instead, with flags rebuilt from 1
        // each time.
        EnhanceInterceptDialogKt.EnhanceInterceptContent(this.enabled, this.state, this.product, this.onPurchase, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
