/*
 * On each call, builds the text addView ---> followed by the simple name of the wrapper's runtime
 * class, which may be a subclass of FloatingWrapper.
 */
package app.floating;

import kotlin.jvm.functions.Function0;

import floating.wrapper.FloatingWrapper;

public final class AddViewLogMessage implements Function0 {
    public final FloatingWrapper view;

    public AddViewLogMessage(FloatingWrapper floatingWrapper) {
        this.view = floatingWrapper;
    }

    @Override
    public final Object invoke() {
        FloatingWrapper floatingWrapper = this.view;
        return "addView ---> ".concat(floatingWrapper.getClass().getSimpleName());
    }
}
