package app.download.ui;

/**
 * Every kind runs the wrapped action once and returns the same value, so kind never changes the
 * outcome.
 */
public final class InvokeThenUnit implements w40.a_2 {
    public final /* synthetic */ w40.a_2 action;
    public final /* synthetic */ int kind;

    public /* synthetic */ InvokeThenUnit(int i, w40.a_2 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return h40.d0_2.a;
            }
            default: {
                this.action.invoke();
                return h40.d0_2.a;
            }
        }
    }
}
