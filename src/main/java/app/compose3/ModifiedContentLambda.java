/*
 * Stores a modifier, a text input state and a content callback so that FeedbackBody can be called
 * again later through a two-argument function of composer and changed flags. Only the composer
 * given to invoke reaches FeedbackBody.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes FeedbackBody with the captured modifier, state and content. The constructor's flags
 * are not kept, so invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ModifiedContentLambda implements Function2 {
    public final Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final TextInputState state;

    public ModifiedContentLambda(androidx.compose.ui.Modifier modifier, TextInputState textInputState, Function0 content, int flags) {
        this.modifier = modifier;
        this.state = textInputState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here. The second
        // argument must be an Integer, but its value plays no part in the call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.FeedbackBody(this.modifier, this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
