/*
 * Function0 that returns xj_2.c of the receiver for variant 0, and runs the receiving Function0
 * and returns Unit for variant 1. Any other value prefixes the receiving String with
 * image_mapping: to form a log message.
 */
package app.callbacks2;


import com.inmobi.media.xj_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class XjMapping implements Function0 {
    public final int variant;
    public final Object receiver;

    public XjMapping(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return xj_2.c((xj_2) this.receiver);
            case 1:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            default:
                // A null receiver is concatenated as the text null rather than throwing.
                return "image_mapping: " + (String) this.receiver;
        }
    }
}
