/*
 * Restart lambda that redraws BatchDownloadDialogKt.DownloadCompletedIcon with the captured
 * modifier when Compose calls it.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeModifierLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public ComposeModifierLambda(androidx.compose.ui.Modifier modifier, int defaults) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask is built from the fixed value 7, not from anything captured or passed in, so it
        // is identical on each call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        BatchDownloadDialogKt.DownloadCompletedIcon(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
