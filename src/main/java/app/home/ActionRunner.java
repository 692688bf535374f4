package app.home;

public final class ActionRunner implements w40.a_2 {
    public final int kind;
    public final w40.a_2 action;

    public ActionRunner(int i, w40.a_2 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * Every kind runs the wrapped action once and returns h40.d0_2.a, so kind does not change
     * behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return h40.d0_2.a;
            case 1:
                this.action.invoke();
                return h40.d0_2.a;
            case 2:
                this.action.invoke();
                return h40.d0_2.a;
            default:
                this.action.invoke();
                return h40.d0_2.a;
        }
    }
}
