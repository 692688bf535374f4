/*
 * Binds a fixed int to a one-argument callback and exposes the pair as a no-argument action. Each
 * call boxes the same value and passes it on, then returns Unit.
 */
package app.purchase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackWithValueAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public CallbackWithValueAction(Function1 function1, int i) {
        this.callback = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
