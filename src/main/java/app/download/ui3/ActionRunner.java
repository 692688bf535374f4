package app.download.ui3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 so it can be passed where a no-argument callback is expected; invoking it runs
 * the wrapped action once and returns Unit.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same call.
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
