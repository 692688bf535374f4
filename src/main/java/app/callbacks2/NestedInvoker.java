/*
 * Adapts a target and a selector to a no-argument Kotlin function. Kind 0 returns cm_2.l for the
 * target.
 */
package app.callbacks2;

import com.inmobi.media.cm_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs one of several actions selected by {@code kind}.
 */
public final class NestedInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public NestedInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int localKind = this.kind;
        Object localTarget = this.target;
        switch (localKind) {
            case 0: return cm_2.l((cm_2) localTarget);
            // Every kind other than 0 requires the target to be a Function0. Its result is
            // dropped, and Unit is returned instead.
            default: {
                ((Function0) localTarget).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
