/*
 * Replays BatchDownloadItem for one MediaItem with two captured booleans and a toggle callback, on
 * whichever composer invoke receives.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    /**
     * Held as given, so a replay shows the same MediaItem instance.
     */
    public final MediaItem state;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onToggle;
    public ToggleContentLambda(MediaItem state, boolean enabled, boolean visible, Function0 onToggle, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onToggle = onToggle;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Neither the constructor's changed value nor invoke's is used; the flags are always
        // updateChangedFlags(1).
        BatchDownloadItemKt.BatchDownloadItem(state,enabled,visible,onToggle,(Composer) composer,RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
