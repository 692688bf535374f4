package app.compose3;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.p_2;

public final class PanelLambda implements p_2 {
    public final TextInputState state;

    /**
     * The flags argument is not kept. Unlike PanelContentLambda, this always calls
     * FeedbackSubmitButton whatever the changed value.
     */
    public PanelLambda(TextInputState textInputState, int flags) {
        this.state = textInputState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackSubmitButton(this.state, composer, t2_2.b(1));
        return d0_2.a;
    }
}
