/*
 * Composes FeedbackSubmitButton for the captured text input state, or skips the whole group when
 * the composer reports nothing to redo.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    public final TextInputState state;

    public PanelContentLambda(TextInputState textInputState) {
        this.state = textInputState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With changed = 2 the low two bits equal 2, so shouldExecute gets false and a bit 0 of 0.
        // With changed = 0 or 3 it gets true instead.
        int intValue = ((Integer) changedArg).intValue();
        // Composes only when the changed flags require it, otherwise skips the group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            FeedbackScreenKt.FeedbackSubmitButton(this.state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
