/*
 * Runs a wrapped no-argument function and throws away its result, returning Unit instead.
 */
package app.batchdownload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateAction implements Function0 {
    public final Function0 delegate;
    public InvokeDelegateAction(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Any exception from the delegate propagates unchanged.
        delegate.invoke();
        return Unit.INSTANCE;
    }
}
