package app.compose3;

import androidx.compose.runtime.j_2;

import h40.d0_2;

import w40.p_2;

/**
 * Renders the submit button for the given state. Unlike PanelLambda, it reads the changed flags
 * and passes 0 to the button.
 */
public final class PanelContentLambda implements p_2 {
    public final TextInputState state;

    public PanelContentLambda(TextInputState textInputState) {
        this.state = textInputState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        // A non-Integer second argument throws ClassCastException, and a null one throws
        // NullPointerException.
        int intValue = ((Integer) changedArg).intValue();
        // Composes only when the changed flags require it, otherwise skips the group
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            FeedbackScreenKt.FeedbackSubmitButton(this.state, composer, 0);
        } else {
            composer.l();
        }
        return d0_2.a;
    }
}
