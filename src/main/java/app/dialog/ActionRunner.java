package app.dialog;

/**
 * Runs the wrapped action, discards its result and always returns h40.d0_2.a.
 */
public final class ActionRunner implements w40.a_2 {
    public final w40.a_2 action;

    public ActionRunner(w40.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return h40.d0_2.a;
    }
}
