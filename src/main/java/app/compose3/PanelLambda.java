/*
 * Calls FeedbackSubmitButton again for a captured text input state, given a composer and changed
 * pair. The incoming changed value is only cast to Integer and then dropped.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final TextInputState state;

    /**
     * The flags argument is dropped, so the flags that invoke passes on do not depend on the
     * caller.
     */
    public PanelLambda(TextInputState textInputState, int flags) {
        this.state = textInputState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackSubmitButton(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
