package app.compose;

import app.compose.u2_2;

/**
 * Resets the state to u2_2(0) and then reports the inverse of isExpanded to onChange.
 */
public final class ToggleStateAction implements w40.a_2 {
    public final androidx.compose.runtime.w1_2 state;
    public final w40.l_2 onChange;
    public final boolean isExpanded;

    public ToggleStateAction(androidx.compose.runtime.w1_2 state, w40.l_2 onChange, boolean isExpanded) {
        this.state = state;
        this.onChange = onChange;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke() {
        u2_2 newState = new u2_2(0);
        // The reset is done before onChange runs, so the callback sees the new state.
        this.state.setValue(newState);
        Boolean toggled = !isExpanded;
        onChange.invoke(toggled);
        return h40.d0_2.a;
    }
}
