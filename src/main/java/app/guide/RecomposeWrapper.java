/*
 * Restart lambda that replays a VideoPlayer call with the modifier, strings, callback and flags it
 * captured, so Compose can recompose that call on its own without rerunning its caller.
 */
package app.guide;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String url;
    public final String label;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;
    public final int defaultFlags;

    /**
     * The second argument is stored as url and the third as label, and they are passed to
     * VideoPlayer in that order.
     */
    public RecomposeWrapper(androidx.compose.ui.Modifier modifierValue, String str, String str_url, kotlin.jvm.functions.Function1 function1, int changed, int defaultFlags) {
        this.modifier = modifierValue;
        this.url = str;
        this.label = str_url;
        this.onAction = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
        // The lowest bit of changed is always set before RecomposeScopeImplKt.updateChangedFlags; defaultFlags is passed through
        // unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        VideoPlayerKt.VideoPlayer(modifier, url, label, onAction, composer, changedFlags, defaultFlags);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
