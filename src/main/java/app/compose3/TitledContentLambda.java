package app.compose3;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

public final class TitledContentLambda implements p_2 {
    public final a_2 content;
    public final String text;

    /**
     * The flags argument is not kept. invoke always passes t2_2.b(1) to FeedbackScaffold.
     */
    public TitledContentLambda(String text, a_2 content, int flags) {
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Integer cast of changedArg is checked. Its value is never used.
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackScaffold(this.text, this.content, composer, t2_2.b(1));
        return d0_2.a;
    }
}
