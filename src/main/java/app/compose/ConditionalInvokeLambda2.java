/*
 * Runs the stored action in response to a Throwable, but skips it once owner.isComplete() reports
 * true. The argument is cast and otherwise ignored.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeLambda2 implements Function1 {
    public final ValueSupplier owner;
    public final Function0 action;

    public ConditionalInvokeLambda2(ValueSupplier valueSupplier, Function0 action) {
        this.owner = valueSupplier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // The completion check runs on every call, so the same instance may fire the action
        // repeatedly until the owner completes.
        if (!owner.isComplete()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
