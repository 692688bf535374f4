/*
 * Compose restart lambda that redraws a FeedbackDialog's Content with the composer from its first
 * argument and returns Unit.
 */
package app.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenRenderer
implements Function2 {
    public final FeedbackDialog screen;

    public ScreenRenderer(FeedbackDialog screen, int flags) {
        this.screen = screen;
    }

    /**
     * Delegates to the screen's Content, passing RecomposeScopeImplKt.updateChangedFlags(1) as the changed value on every call.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument, which carries the caller's changed bits, is never read.
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.screen.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
