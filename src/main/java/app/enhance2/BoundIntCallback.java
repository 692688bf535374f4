/*
 * Wraps a one-argument callback so that each call forwards the int fixed at construction and
 * ignores the Integer it receives.
 */
package app.enhance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundIntCallback implements Function1 {
    public final Function1 onPrimary;
    public final int onSecondary;

    public BoundIntCallback(Function1 function1, int a) {
        this.onPrimary = function1;
        this.onSecondary = a;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // For example, if this was built with 7 and is invoked with 3, it still passes 7 to
        // onPrimary.
        this.onPrimary.invoke(Integer.valueOf(this.onSecondary));
        return Unit.INSTANCE;
    }
}
