/*
 * Runs the action only when it is enabled and the pressed state holds true, then resets the state
 * to false, so a second call does nothing until the state is set true again.
 */
package app.enhance2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalDismissAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;
    public final MutableState pressedState;

    public ConditionalDismissAction(
            boolean enabled, Function0 action, MutableState pressedState) {
        this.enabled = enabled;
        this.action = action;
        this.pressedState = pressedState;
    }

    @Override
    public final Object invoke() {
        // The state must hold a non-null Boolean, or unboxing throws.
        boolean state = ((Boolean) pressedState.getValue()).booleanValue();
        if (state && enabled) {
            action.invoke();
            pressedState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
