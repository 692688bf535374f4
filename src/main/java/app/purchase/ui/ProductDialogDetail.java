/*
 * Replays the ad-free retain dialog from six values fixed at construction: a boolean, a copy
 * callback, click and dismiss actions, a package bean and an int item. They are passed in that
 * order, then the Composer and flags built from the constant 49.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.SkuPackageBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductDialogDetail implements Function2 {
    public final boolean $amount;
    public final int $item;
    public final Function0 $onClick;
    public final Function1 $onCopy;
    public final Function0 $onDismiss;
    public final SkuPackageBean $productInfo;

    /**
     * Fields are filled in constructor order, so the boolean always maps to the dialog's first
     * argument and the bean to its fifth.
     */
    public ProductDialogDetail(boolean z, Function1 function1, Function0 function0, Function0 function02, SkuPackageBean skuPackageBean, int i, int i2) {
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
        // The same constant is used on every call. Replays of one instance are therefore identical
        // apart from the Composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        AdFreeRetainHost.showAdFreeRetain(this.$amount, this.$onCopy, this.$onClick, this.$onDismiss, this.$productInfo, this.$item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
