/*
 * Wraps a Kotlin Function0 so it can be passed where a no-argument callback is expected; invoke
 * runs the wrapped action once and reports completion as Kotlin Unit.
 */
package aigc.result;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;

    public ActionInvoker(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    public final Function0 action;


    @Override
    public final Object invoke() {
        // The kind 0 branch and every other kind both run the action and return Unit, so the
        // stored kind does not change what happens.
        switch (kind) {
            case 0 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
