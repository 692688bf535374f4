/*
 * Runs the captured action once per invoke() and returns Unit, discarding the action's result.
 * Both branches of the kind switch do the same thing, so every kind value behaves alike.
 */
package app.floating.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeTwiceLambda implements Function0 {

    public final int kind;
    public final Function0 action;

    public InvokeTwiceLambda(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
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
