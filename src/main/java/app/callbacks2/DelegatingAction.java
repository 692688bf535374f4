/*
 * Wraps a Function0. Variant 0 passes it to d_2.b and returns that result. Every other variant
 * invokes it directly and returns Unit, which discards the action's own result.
 */
package app.callbacks2;

import com.inmobi.media.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int variant;
    public final Function0 action;

    public DelegatingAction(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return d_2.b(this.action);
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
