/*
 * Redraws the current-plan info block for one captured entitlement record when invoked with a
 * Composer. The record is fixed at construction, so showing a different entitlement needs a new
 * instance. The int argument is only type-checked.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntitlementComposable implements Function2 {
    public final EntitlementWithProductDetail $product;

    public EntitlementComposable(EntitlementWithProductDetail entitlementWithProductDetail, int i) {
        this.$product = entitlementWithProductDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PremiumScreenKt.CurrentPlanInfo(this.$product, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
