/*
 * Turns a tap into a call of the copy callback with the product id from the captured package bean.
 * The id is read at invoke time rather than at construction, so it is whatever the bean returns
 * when tapped.
 */
package app.purchase.ui;

import app.paywall.model.SkuPackageBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCopyAction implements Function0 {
    public final Function1 $onCopy;
    public final SkuPackageBean $productInfo;

    public ProductCopyAction(Function1 function1, SkuPackageBean skuPackageBean) {
        this.$productInfo = skuPackageBean;
        this.$onCopy = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onCopy.invoke(this.$productInfo.getProductId());
        return Unit.INSTANCE;
    }
}
