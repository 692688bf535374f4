package aigc.picker.ui;

/**
 * Every kind runs the callback once and returns h40.d0_2.a, so kind does not change behavior.
 */
public final class InvokeAction implements w40.a_2 {
    public final int kind;
    public final w40.a_2 callback;

    public InvokeAction(int i, w40.a_2 action) {
        this.callback = action;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        w40.a_2 action = this.callback;
        switch (kind) {
            case 0:
                action.invoke();
                return h40.d0_2.a;
            default:
                action.invoke();
                return h40.d0_2.a;
        }
    }
}
