package app.dialog;

import functions.Function0;
import lang.Unit;

/**
 * Both kinds behave the same: run action once, then return Unit.
 */
public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Function0 action;

    public ActionInvoker(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // functions.Function0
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
