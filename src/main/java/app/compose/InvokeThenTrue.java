/*
 * Function0 that runs the captured l3_2 and then returns TRUE, so a caller that needs a Boolean
 * always receives true after the call.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class InvokeThenTrue implements Function0 {
    public final l3_2 stateInvocation;
    public final q2.d4_2 stateHolder;

    public InvokeThenTrue(l3_2 stateInvocation, q2.d4_2 stateHolder) {
        this.stateInvocation = stateInvocation;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        stateInvocation.invoke();
        return Boolean.TRUE;
    }
}
