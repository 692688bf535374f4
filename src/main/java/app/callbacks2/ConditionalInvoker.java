/*
 * Adapts a target and a selector to a one-argument Kotlin function. Kind 0 forwards the target and
 * the argument, cast to J2, to the static wk.a. Every other kind treats the target as an optional
 * callback and the argument as a Boolean.
 */
package app.callbacks2;

import com.inmobi.media.J2;
import com.inmobi.media.wk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Runs one of several actions selected by {@code kind}.
 */
public final class ConditionalInvoker implements Function1 {
    public final int kind;
    public final Object target;

    public ConditionalInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        int localKind = this.kind;
        Object localTarget = this.target;
        switch(localKind) {
            case 0: {
                return wk.a((wk) localTarget, (J2) value);
            }
            default: {
                Function0 function0 = (Function0) localTarget;
                ((Boolean) value).booleanValue();
                // A null target is allowed: nothing runs, and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
