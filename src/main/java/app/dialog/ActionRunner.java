package app.dialog;

/**
 * Runs the wrapped action, discards its result and always returns kotlin.Unit.INSTANCE.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
