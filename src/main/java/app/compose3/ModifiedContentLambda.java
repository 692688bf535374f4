package app.compose3;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Re-invokes FeedbackBody with the captured modifier, state and content. The constructor's flags
 * are not kept, so invoke always passes t2_2.b(1).
 */
public final class ModifiedContentLambda implements p_2 {
    public final a_2 content;
    public final androidx.compose.ui.d_2 modifier;
    public final TextInputState state;

    public ModifiedContentLambda(androidx.compose.ui.d_2 modifier, TextInputState textInputState, a_2 content, int flags) {
        this.modifier = modifier;
        this.state = textInputState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackBody(this.modifier, this.state, this.content, composer, t2_2.b(1));
        return d0_2.a;
    }
}
