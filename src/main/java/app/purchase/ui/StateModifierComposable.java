/*
 * Replays the product options composable with the VIP view model and a Modifier, keeping the
 * caller's changed mask and adding the force bit to it.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateModifierComposable implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final VipViewModel $state;

    public StateModifierComposable(VipViewModel vipViewModel, Modifier modifier, int i) {
        this.$state = vipViewModel;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order is flags, Composer, Modifier, view model, the reverse of how the
        // fields are listed. A stored mask of 2 becomes 3 before updateChangedFlags.
        PremiumScreenKt2.ProductOptions(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$state);
        return Unit.INSTANCE;
    }
}
