/*
 * Holds a no-argument action plus a kind tag and exposes them as another no-argument action. A
 * kind of 0 and any other value, say 7, end the same way: the action runs once and Unit comes
 * back.
 */
package app.purchase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchActionLambda implements Function0 {
    // Selects the branch of invoke(); both branches run the wrapped action
    public final int kind;
    public final Function0 action;

    public DispatchActionLambda(int i, Function0 function0) {
        this.kind = i;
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
