/*
 * Wraps a stored action and discards its result, returning kotlin.Unit.INSTANCE. It has the same
 * shape as ActionRunner but only two branches.
 */
package app.home;

public final class ActionRunnerPair implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnerPair(int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * Both kinds run the action once and return kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0, negatives included, takes this branch.
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
