package aigc.picker.ui;

/**
 * Every kind runs the callback once and returns kotlin.Unit.INSTANCE, so kind does not change behavior.
 */
public final class InvokeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    public InvokeAction(int i, kotlin.jvm.functions.Function0 action) {
        this.callback = action;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 action = this.callback;
        switch (kind) {
            case 0:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
