/*
 * Function0 that returns O4.b() for variant 0 and a new DownloadContainerWrapper for 1. Any other
 * value returns a log message that appends the app_custom_user_id config value, read on each call.
 */
package app.callbacks2;

import app.supplier.ConfigValues;
import app.ui.actions.DownloadContainerWrapper;

import com.inmobi.media.O4;

import kotlin.jvm.functions.Function0;

public final class PurchaseIdSupplier implements Function0 {
    public final int variant;

    public PurchaseIdSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return O4.b();
            case 1:
                return new DownloadContainerWrapper();
            default:
                return "No purchase user id found, will use appCustomUserId: ".concat(ConfigValues.getString("app_custom_user_id"));
        }
    }
}
