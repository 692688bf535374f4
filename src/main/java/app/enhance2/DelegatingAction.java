/*
 * Function0 wrapper that invokes the stored action and returns Unit; the case 0 branch and the
 * default branch do the same thing, so every mode value gives the same result.
 */
package app.enhance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public DelegatingAction(
            int mode,
            Function0 action
    ) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        switch (i) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
