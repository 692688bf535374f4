/*
 * Invokes the wrapped callback only when called with true, and always returns Unit. A null Boolean
 * throws NullPointerException when it is unboxed.
 */
package app.fendaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeLambda implements Function1<Boolean, Unit> {

    public final Function0 callback;

    public ConditionalInvokeLambda(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Boolean object) {
        boolean isPass = object;
        if (isPass) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
