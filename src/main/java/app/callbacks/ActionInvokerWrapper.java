/*
 * Wraps a Function0 so that invoking the wrapper runs the action and returns Unit; both switch
 * branches do the same thing, so kind does not change the result.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvokerWrapper implements Function0 {
    public final Function0 action;
    public final int kind;

    public ActionInvokerWrapper(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
