/*
 * Binds one int to a one-argument callback so it can be passed around as a no-argument action.
 * Each invoke passes the same value, boxed as an Integer.
 */
package app.batchdownload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;
    public IntegerCallbackAction(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
