/*
 * When the value from state.d() is below zero, starts SwipeRevealResetCoroutine in the given scope
 * and reports false to onResult. Otherwise it does nothing.
 */
package app.swipereveal;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegativeWeightGuard implements Function0 {
    public final z.b_2 state;
    public final CoroutineScope scope;
    public final Function1 onResult;

    public NegativeWeightGuard(z.b_2 state, CoroutineScope scope, Function1 onResult) {
        this.state = state;
        this.scope = scope;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        z.b_2 currentState = this.state;
        // The test is strictly below zero: -12.5 triggers the reset, while 0.0, -0.0 and NaN do
        // not.
        if (((Number) currentState.d()).floatValue() < 0.0f) {
            SwipeRevealResetCoroutine resetCoroutine = new SwipeRevealResetCoroutine(currentState, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resetCoroutine);
            Boolean falseValue = Boolean.FALSE;
            // Called right after launch, without waiting for the reset coroutine to finish.
            this.onResult.invoke(falseValue);
        }
        return Unit.INSTANCE;
    }
}
