/*
 * Calls the current-plan info composable with the entitlement captured at construction and the
 * given Composer. Its body matches the entitlement composable above it line for line. The flags
 * are always derived from the force bit alone, whatever int arrives.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntitlementPreview implements Function2 {
    public final EntitlementWithProductDetail $entitlement;

    public EntitlementPreview(EntitlementWithProductDetail entitlementWithProductDetail, int i) {
        this.$entitlement = entitlementWithProductDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PremiumScreenKt.CurrentPlanInfo(this.$entitlement, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
