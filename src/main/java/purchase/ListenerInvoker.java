/*
 * Adapts a no-argument LaunchViewModelAction to a one-argument callback. The argument is unboxed,
 * so it must be an Integer, but its value is ignored and the listener then runs.
 */
package purchase;

import app.credits.ui.LaunchViewModelAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ListenerInvoker implements Function1 {
    public final LaunchViewModelAction listener;

    public ListenerInvoker(LaunchViewModelAction listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        this.listener.invoke();
        return Unit.INSTANCE;
    }
}
