/*
 * Replays the plan details composable for the VIP view model and one benefit description item. The
 * pair is captured at construction and passed in that order, followed by the Composer and flags
 * built from the force bit alone. A null second argument throws before the composable is reached.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.BenefitDescItem;
import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateItemComposable implements Function2 {
    public final BenefitDescItem $currentProduct;
    public final VipViewModel $state;

    public StateItemComposable(VipViewModel vipViewModel, BenefitDescItem benefitDescItem, int i) {
        this.$state = vipViewModel;
        this.$currentProduct = benefitDescItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt2.PlanDetails(this.$state, this.$currentProduct, composer, i);
        return Unit.INSTANCE;
    }
}
