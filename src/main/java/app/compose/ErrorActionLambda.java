package app.compose;

import h40.d0_2;

import w40.a_2;
import w40.l_2;

/**
 * Runs the action for any completion, ignoring the throwable, which may be null.
 */
public final class ErrorActionLambda implements l_2 {
    public final a_2 action;

    public ErrorActionLambda(a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        action.invoke();
        return d0_2.a;
    }
}
