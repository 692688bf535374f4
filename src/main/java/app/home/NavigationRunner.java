package app.home;

public final class NavigationRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public NavigationRunner(int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * All three kinds run the action once and return kotlin.Unit.INSTANCE. Kind only selects between
     * identical branches.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
