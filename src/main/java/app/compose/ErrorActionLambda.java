/*
 * Ignores the Throwable it receives and runs the stored action every time, with no completion
 * check, unlike ConditionalInvokeLambda; it returns Unit.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorActionLambda implements Function1 {
    public final Function0 action;

    public ErrorActionLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        action.invoke();
        return Unit.INSTANCE;
    }
}
