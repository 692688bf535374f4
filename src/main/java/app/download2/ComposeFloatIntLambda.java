/*
 * Restart lambda that redraws LinkInputKt.LoadingProgress with the captured progress value when
 * Compose hands it a Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFloatIntLambda implements Function2 {
    public final float progress;
    public final int changed;

    public ComposeFloatIntLambda(float progress, int changed) {
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask gains its low bit first, so a captured 0 is passed on as
        // updateChangedFlags(1).
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LinkInputKt.LoadingProgress(this.progress, composer, flags);
        return Unit.INSTANCE;
    }
}
