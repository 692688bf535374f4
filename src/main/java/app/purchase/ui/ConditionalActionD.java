/*
 * Holds a callback behind a flag that is fixed when the object is built. invoke() calls onAction
 * only if condition was true, and returns kotlin.Unit either way.
 */
package app.purchase.ui;

public final class ConditionalActionD implements kotlin.jvm.functions.Function0 {
    public final boolean condition;
    public final kotlin.jvm.functions.Function0 onAction;

    public ConditionalActionD(boolean condition, kotlin.jvm.functions.Function0 onAction) {
        this.condition = condition;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            this.onAction.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
