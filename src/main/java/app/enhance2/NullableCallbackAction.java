/*
 * Invokes onCallback with the stored index, and does nothing when the callback is null.
 */
package app.enhance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableCallbackAction implements Function0 {
    public final Function1 onCallback;
    public final int index;

    public NullableCallbackAction(Function1 onCallback, int index) {
        this.onCallback = onCallback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = onCallback;
        if (function1 != null) {
            // The same index, fixed at construction, is sent on every call.
            function1.invoke(index);
        }
        return Unit.INSTANCE;
    }
}
