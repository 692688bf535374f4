package app.swipereveal;

import h40.d0_2;

import r70.g0_2;

import w40.a_2;
import w40.l_2;

/**
 * Acts only when the current value of state is below zero: it starts SwipeRevealResetCoroutine in
 * scope, then reports false.
 */
public final class NegativeWeightGuard implements a_2 {
    public final z.b_2 state;
    public final g0_2 scope;
    public final l_2 onResult;

    public NegativeWeightGuard(z.b_2 state, g0_2 scope, l_2 onResult) {
        this.state = state;
        this.scope = scope;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        z.b_2 currentState = this.state;
        // At 0 or above, nothing is started and onResult is not called.
        if (((Number) currentState.d()).floatValue() < 0.0f) {
            SwipeRevealResetCoroutine resetCoroutine = new SwipeRevealResetCoroutine(currentState, null);
            r70.h_2.c(this.scope, null, null, resetCoroutine, 3);
            Boolean falseValue = Boolean.FALSE;
            this.onResult.invoke(falseValue);
        }
        return d0_2.a;
    }
}
