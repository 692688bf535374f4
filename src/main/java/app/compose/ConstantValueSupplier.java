package app.compose;

import w40.a_2;

/**
 * Ignores any state and always returns ContentTab.defaultTab.
 */
public final class ConstantValueSupplier implements a_2 {
    @Override
    public final Object invoke() {
        float f = CreditPack.defaultCredit;
        return ContentTab.defaultTab;
    }
}
