package app.home;

public final class NavigationRunner implements w40.a_2 {
    public final int kind;
    public final w40.a_2 action;

    public NavigationRunner(int i, w40.a_2 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * All three kinds run the action once and return h40.d0_2.a. Kind only selects between
     * identical branches.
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
            default:
                this.action.invoke();
                return h40.d0_2.a;
        }
    }
}
