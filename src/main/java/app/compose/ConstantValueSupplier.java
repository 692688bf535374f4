/*
 * A stateless supplier; each call returns whatever ContentTab.defaultTab holds at that moment.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        float f = CreditPack.defaultCredit;
        return ContentTab.defaultTab;
    }
}
