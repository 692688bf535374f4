/*
 * Takes the same inputs as the plan details wrapper but replays the benefits list instead. The
 * captured view model and benefit item go first, then the Composer and flags from the force bit.
 * The second argument must be a non-null Integer, or the cast fails before anything is drawn.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.BenefitDescItem;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateItemPreview implements Function2 {
    public final BenefitDescItem $currentProduct;
    public final VipViewModel $state;

    public StateItemPreview(VipViewModel vipViewModel, BenefitDescItem benefitDescItem, int i) {
        this.$state = vipViewModel;
        this.$currentProduct = benefitDescItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt2.BenefitsList(this.$state, this.$currentProduct, composer, i);
        return Unit.INSTANCE;
    }
}
