/*
 * Adapts a stored action into a Function0 whose result is kotlin.Unit.INSTANCE, so whatever the
 * action returns is dropped.
 */
package app.home;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * This is not null-checked, so a null action throws NullPointerException on the first invoke.
     */
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * Every kind runs the wrapped action once and returns kotlin.Unit.INSTANCE, so kind does not change
     * behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action's own return value is discarded in this and every other branch.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
