/*
 * Restart lambda that redraws BatchDownloadDialogKt.CircularProgressOverlay with the captured
 * modifier and progress once Compose supplies a Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFloatLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float progress;

    public ComposeFloatLambda(androidx.compose.ui.Modifier modifier, float progress, int defaults) {
        this.modifier = modifier;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No mask is kept between calls; each redraw uses updateChangedFlags(1), whatever value
        // the runtime passes as the second argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BatchDownloadDialogKt.CircularProgressOverlay(this.modifier, this.progress, composer, flags);
        return Unit.INSTANCE;
    }
}
