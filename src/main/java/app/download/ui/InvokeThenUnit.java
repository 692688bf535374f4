/*
 * Runs a stored no-argument action and returns Unit. Both kinds take the same path, so the kind
 * has no effect on the result.
 */
package app.download.ui;

public final class InvokeThenUnit implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 action;
    public final /* synthetic */ int kind;

    public /* synthetic */ InvokeThenUnit(int i, kotlin.jvm.functions.Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Whatever the action returns is dropped.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
