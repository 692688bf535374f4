package app.floating;

import w40.a_2;

import floating.wrapper.FloatingWrapper;

/**
 * Builds the add-view log text lazily from the wrapper's runtime class name.
 */
public final class AddViewLogMessage implements a_2 {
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
