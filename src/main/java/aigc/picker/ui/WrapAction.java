/*
 * Wraps a no-argument callback in a Function0 that also carries an int kind; invoke forwards the
 * call to the callback.
 */
package aigc.picker.ui;

/**
 * Both kinds run the callback once and return kotlin.Unit.INSTANCE.
 */
public final class WrapAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Because both branches behave the same, any int is accepted as kind, including negative
     * values.
     */
    public WrapAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.callback = action;
        this.kind = kind;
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
