/*
 * A callback taking a Throwable that runs the stored action only while the owner's isComplete()
 * returns false. The Throwable is cast but never read.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeLambda implements Function1 {
    public final ValueSupplier owner;
    public final Function0 action;

    public ConditionalInvokeLambda(ValueSupplier valueSupplier, Function0 action) {
        this.owner = valueSupplier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes this cast.
        Throwable th = (Throwable) obj;
        if (!owner.isComplete()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
