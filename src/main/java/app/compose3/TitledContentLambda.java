/*
 * Packages a title string and a content callback so that FeedbackScaffold can be called again with
 * a new composer. invoke returns Unit.INSTANCE after that single call.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final Function0 content;
    public final String text;

    /**
     * The flags argument is not kept. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) to FeedbackScaffold.
     */
    public TitledContentLambda(String text, Function0 content, int flags) {
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts must succeed: a first argument that is not a Composer, or a second that is
        // not an Integer, throws ClassCastException before FeedbackScaffold runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackScaffold(this.text, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
