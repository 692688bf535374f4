/*
 * Wraps a Function0 so that calling invoke runs the wrapped action once and hands back Unit, which
 * lets the action stand wherever a Unit-returning callback is expected.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionForwarderLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionForwarderLambda(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and every other value take the same path, so the kind never changes the
        // result.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.action;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            default:
                Function0 otherAction = this.action;
                otherAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
