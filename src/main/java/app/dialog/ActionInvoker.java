/*
 * Wraps a Kotlin Function0 so that invoke runs it once and returns Unit, discarding the wrapped
 * action's own result. Every kind value takes this same path.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Function0 action;

    public ActionInvoker(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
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
