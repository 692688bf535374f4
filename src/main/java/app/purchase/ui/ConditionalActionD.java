package app.purchase.ui;

/**
 * The condition is fixed at construction. When it is false the action is skipped, but the same
 * value is still returned.
 */
public final class ConditionalActionD implements w40.a_2 {
    public final boolean condition;
    public final w40.a_2 onAction;

    public ConditionalActionD(boolean condition, w40.a_2 onAction) {
        this.condition = condition;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            this.onAction.invoke();
        }
        return h40.d0_2.a;
    }
}
