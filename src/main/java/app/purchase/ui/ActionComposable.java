/*
 * Replays the benefits title bar composable on the Composer it receives, passing along the click
 * action captured at construction. As a two-argument function, it can be stored and run again
 * later.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final Function0 $action;

    public ActionComposable(int i, Function0 function0) {
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only type-checked, and the flags are rebuilt from the force bit
        // alone.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PurchaseComponentsKt.BenefitsTitleBar(this.$action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
