package app.fendaren;

/**
 * Both modes invoke the wrapped action once and return h40.d0_2.a, so mode does not change
 * behaviour.
 */
public final class DelegatingAction implements w40.a_2 {
    public final int mode;
    public final w40.a_2 action;

    public DelegatingAction(int mode, w40.a_2 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                action.invoke();
                return h40.d0_2.a;
            default:
                action.invoke();
                return h40.d0_2.a;
        }
    }
}
