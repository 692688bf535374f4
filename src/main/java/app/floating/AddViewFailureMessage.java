/*
 * Builds an addView failure message from the wrapper's simple runtime class name. Each invocation
 * also prints the error's stack trace.
 */
package app.floating;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import floating.wrapper.FloatingWrapper;

public final class AddViewFailureMessage implements Function0 {
    public final FloatingWrapper view;
    public final Throwable error;

    public AddViewFailureMessage(FloatingWrapper floatingWrapper, Throwable th) {
        this.view = floatingWrapper;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        FloatingWrapper floatingWrapper = this.view;
        String simpleName = floatingWrapper.getClass().getSimpleName();
        this.error.printStackTrace();
        // Concatenating Unit.INSTANCE appends its toString, kotlin.Unit, after the colon.
        return "addView failed --->" + simpleName + ": " + Unit.INSTANCE;
    }
}
