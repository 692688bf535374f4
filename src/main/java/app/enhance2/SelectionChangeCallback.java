/*
 * When enabled, runs the action and then sets the pressed state to true; when disabled, it ignores
 * the call entirely.
 */
package app.enhance2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionChangeCallback implements Function1 {
    public final boolean enabled;
    public final Function0 action;
    public final MutableState pressedState;

    public SelectionChangeCallback(boolean enabled, Function0 action, MutableState pressedState) {
        this.enabled = enabled;
        this.action = action;
        this.pressedState = pressedState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is never read, so any value, even null, is accepted.
        if (enabled) {
            action.invoke();
            pressedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
