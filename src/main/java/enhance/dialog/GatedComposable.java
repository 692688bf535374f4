/*
 * Recomposition callback that calls StateContent again with the stored boolean, RewardStatusHelper
 * and z0_2 value, building its flags from 1 rather than from the integer it receives.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reward.RewardStatusHelper;
import u70.z0_2;

public final class GatedComposable implements Function2 {
    public final boolean enabled;
    public final RewardStatusHelper state;
    public final z0_2 product;

    public GatedComposable(boolean z, RewardStatusHelper rewardStatusHelper, z0_2 commonFlow, int i) {
        this.enabled = z;
        this.state = rewardStatusHelper;
        this.product = commonFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // All three inputs are fixed when the callback is built, so each redraw sees the values
        // captured at that time.
        EnhanceInterceptDialogKt.StateContent(this.enabled, this.state, this.product, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
