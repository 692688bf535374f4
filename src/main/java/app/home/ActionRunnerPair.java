package app.home;

public final class ActionRunnerPair implements w40.a_2 {
    public final int kind;
    public final w40.a_2 action;

    public ActionRunnerPair(int i, w40.a_2 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * Both kinds run the action once and return h40.d0_2.a.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return h40.d0_2.a;
            default:
                this.action.invoke();
                return h40.d0_2.a;
        }
    }
}
