package app.compose;

import h40.d0_2;

import w40.a_2;
import w40.l_2;

/**
 * Runs the action on completion only if the owner has not already completed. The throwable is
 * ignored.
 */
public final class ConditionalInvokeLambda2 implements l_2 {
    public final ValueSupplier owner;
    public final a_2 action;

    public ConditionalInvokeLambda2(ValueSupplier valueSupplier, a_2 action) {
        this.owner = valueSupplier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (!owner.isComplete()) {
            action.invoke();
        }
        return d0_2.a;
    }
}
