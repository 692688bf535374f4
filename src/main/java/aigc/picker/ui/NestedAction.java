package aigc.picker.ui;

/**
 * Every kind runs the callback once and returns h40.d0_2.a. kind only distinguishes call sites.
 */
public final class NestedAction implements w40.a_2 {
    public final int kind;
    public final w40.a_2 callback;

    public NestedAction(int kind, w40.a_2 action) {
        this.callback = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        w40.a_2 action = this.callback;
        switch (kind) {
            case 0:
                action.invoke();
                return h40.d0_2.a;
            case 1:
                action.invoke();
                return h40.d0_2.a;
            default:
                action.invoke();
                return h40.d0_2.a;
        }
    }
}
