/*
 * Zero-argument function that runs a stored Function0 and returns Unit. Both branches of the
 * variant switch do the same thing, so the variant does not change the result.
 */
package app.download.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunnableWrapper implements Function0 {
    public final int variant;
    public final Function0 action;

    public RunnableWrapper(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
