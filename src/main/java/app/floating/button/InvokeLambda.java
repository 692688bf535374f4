/*
 * Wraps a Function0 so that invoking it runs the action, discards the action's result and returns
 * Unit.
 */
package app.floating.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeLambda implements Function0 {

    public final Function0 action;

    public InvokeLambda(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
