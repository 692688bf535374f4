/*
 * Zero-argument callback bound to one list position: invoking it boxes the stored index into an
 * Integer, passes it to the wrapped one-argument callback, and returns Unit.
 */
package app.feedback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction
implements Function0 {
    public final Function1 callback;
    public final int index;

    public ItemClickAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer n = Integer.valueOf(this.index);
        this.callback.invoke(n);
        return Unit.INSTANCE;
    }
}
