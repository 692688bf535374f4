/*
 * Wraps a Function0 so it can be passed wherever a Kotlin no-argument function is needed. Invoking
 * it runs the wrapped onAction once and returns Unit, whatever kind holds.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionForwarder implements Function0 {
    public final int kind;
    public final Function0 onAction;

    public ActionForwarder(int kind, Function0 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
