/*
 * Callback whose kind decides whether it only returns text or takes an action. Kind 0 returns a
 * message naming the EntitlementsBean for which no product was found. Any other kind makes the
 * captured BatchDownloadViewModel select all visible items and then returns Unit.
 */
package purchase;

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean;

import batchdownload.BatchDownloadViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ExtraEntitlementProductError implements Function0 {
    public final Object value;
    public final int kind;

    public ExtraEntitlementProductError(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "ai-credit: Extra entitlement: can not find product for " + ((EntitlementsBean) value);
            default:
                ((BatchDownloadViewModel) value).selectAllVisible();
                return Unit.INSTANCE;
        }
    }
}
