/*
 * Draws one product card for a captured benefit description item each time it is invoked with a
 * Composer. The item reference is final, so the card always gets the item given at construction.
 * The incoming int is only checked to be a non-null Integer.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.BenefitDescItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {
    public final BenefitDescItem $item;

    public ItemComposable(BenefitDescItem benefitDescItem, int i) {
        this.$item = benefitDescItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PurchaseComponentsKt.ProductCard(this.$item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
