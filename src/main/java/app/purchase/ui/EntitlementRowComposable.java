/*
 * Re-runs the membership dialog composable with a captured entitlement and its click handler. The
 * Composer comes from the first argument. The second argument must be a non-null Integer, or the
 * cast and getClass call throw before anything is drawn.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EntitlementRowComposable implements Function2 {
    public final EntitlementWithProductDetail $entitlement;
    public final Function0 $onClick;

    public EntitlementRowComposable(EntitlementWithProductDetail entitlementWithProductDetail, Function0 function0, int i) {
        this.$entitlement = entitlementWithProductDetail;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the force bit only, so the value of the incoming int never reaches
        // the dialog.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt.MembershipDialog(this.$entitlement, this.$onClick, composer, i);
        return Unit.INSTANCE;
    }
}
