/*
 * Click action that first resets state to a new u2_2(0) and then tells onChange the opposite of
 * isExpanded.
 */
package app.compose;

import app.compose.u2_2;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean isExpanded;

    public ToggleStateAction(androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function1 onChange, boolean isExpanded) {
        this.state = state;
        this.onChange = onChange;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke() {
        u2_2 newState = new u2_2(0);
        this.state.setValue(newState);
        // isExpanded is fixed at construction, so each invoke sends the same value; an instance
        // built with true always sends false.
        Boolean toggled = !isExpanded;
        onChange.invoke(toggled);
        return kotlin.Unit.INSTANCE;
    }
}
