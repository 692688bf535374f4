/*
 * Follows the same shape as the copy action: each invocation reads the product id from the
 * captured bean, hands it to the one-argument callback and returns Unit. A null bean fails with a
 * NullPointerException at call time.
 */
package app.purchase.ui;

import app.paywall.model.SkuPackageBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCopyLambda implements Function0 {
    public final Function1 $setMode;
    public final SkuPackageBean $value;

    public ProductCopyLambda(Function1 function1, SkuPackageBean skuPackageBean) {
        this.$value = skuPackageBean;
        this.$setMode = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$setMode.invoke(this.$value.getProductId());
        return Unit.INSTANCE;
    }
}
