/*
 * Callback that runs a wrapped action and returns Unit. Kind 0 calls the action without a null
 * check, so a null action there throws NullPointerException. Any other kind skips a null action.
 */
package app.credits.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalAction implements Function0 {
    public final int kind;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public OptionalAction(int n2, Function0 function0) {
        this.kind = n2;
        this.action = function0;
    }
}
