/*
 * Zero-argument function that runs a stored Function0 and returns Unit, discarding whatever that
 * action returns.
 */
package app.download.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeActionWrapper implements Function0 {
    public final Function0 action;

    public InvokeActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
