/*
 * Replays the ad-free retain dialog with a captured flag, copy callback, click and dismiss
 * actions, package bean and int item. The flags come from a fixed value instead of a captured
 * mask, so every replay sends the same flags whatever the caller passed.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.SkuPackageBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductDialogComposable implements Function2 {
    public final boolean $amount;
    public final int $item;
    public final Function0 $onClick;
    public final Function1 $onCopy;
    public final Function0 $onDismiss;
    public final SkuPackageBean $productInfo;

    /**
     * The constructor takes the bean fifth and the item int sixth, which is the order the dialog
     * call uses.
     */
    public ProductDialogComposable(boolean z, Function1 function1, Function0 function0, Function0 function02, SkuPackageBean skuPackageBean, int i, int i2) {
        this.$amount = z;
        this.$onCopy = function1;
        this.$onClick = function0;
        this.$onDismiss = function02;
        this.$productInfo = skuPackageBean;
        this.$item = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 49 is odd, so the force bit is among the bits set. Because it is a constant, neither the
        // incoming int nor the captured values alter it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        AdFreeRetainHost.showAdFreeRetain(this.$amount, this.$onCopy, this.$onClick, this.$onDismiss, this.$productInfo, this.$item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
