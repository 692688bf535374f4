/*
 * Adapts a CallbackAction to Runnable, so each run() calls the stored function's invoke() once and
 * drops its return value.
 */
package app.actions;

import app.callbacks.CallbackAction;

public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnable(CallbackAction callbackAction) {
        this.action = callbackAction;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
