package aigc.picker.ui;

/**
 * Both kinds run the callback once and return h40.d0_2.a.
 */
public final class WrapAction implements w40.a_2 {
    public final int kind;
    public final w40.a_2 callback;

    public WrapAction(int kind, w40.a_2 action) {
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
            default:
                action.invoke();
                return h40.d0_2.a;
        }
    }
}
