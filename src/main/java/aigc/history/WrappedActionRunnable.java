/*
 * Runs the wrapped action and returns Unit. Both branches of the switch do the same thing, so the
 * int given at construction does not change behaviour.
 */
package aigc.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedActionRunnable implements Function0 {
    public final int INSTANCE;
    public final Function0 action;

    public WrappedActionRunnable(int i, Function0 action) {
        this.INSTANCE = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.INSTANCE) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
