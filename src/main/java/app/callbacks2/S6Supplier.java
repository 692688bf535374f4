/*
 * Function0 that returns s6_2.e() for variant 0 and Unit for any other variant, so only variant 0
 * reaches s6_2.
 */
package app.callbacks2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class S6Supplier implements Function0 {
    public final int variant;

    public S6Supplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.inmobi.media.s6_2.e();
            default:
                return Unit.INSTANCE;
        }
    }
}
