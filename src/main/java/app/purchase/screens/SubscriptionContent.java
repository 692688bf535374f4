/*
 * Composable lambda that shows the plan dialog for a product and the product it replaces, passing
 * through success and dismiss callbacks captured at construction.
 */
package app.purchase.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SubscriptionContent implements Function2 {
    /**
     * Holds the caller's change flags from construction. The Integer given to invoke is only
     * null-checked and replaced by this stored value.
     */
    public final int $changed;
    public final Function0 onDismiss;
    public final Function0 onSuccess;
    public final String oldProductId;
    public final String productId;

    public SubscriptionContent(String str, String str2, Function0 function0, Function0 function02, int i) {
        this.productId = str;
        this.oldProductId = str2;
        this.onSuccess = function0;
        this.onDismiss = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored $changed is ORed with 1 before RecomposeScopeImplKt.updateChangedFlags, e.g. 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PlanDialogKt.showPlanDialog(this.productId, this.oldProductId, this.onSuccess, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
