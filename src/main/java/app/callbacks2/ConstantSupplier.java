/*
 * Function0 that returns s6_2.c() for variant 0 and a fixed log prefix string for variant 1. Every
 * other variant, 2 included, returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int variant;

    public ConstantSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.inmobi.media.s6_2.c();
            case 1:
                return "dataGetObserver: ";
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
