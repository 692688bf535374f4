package app.guide;

import androidx.compose.runtime.t2_2;

/**
 * Restart lambda that calls VideoPlayer again with the arguments captured from the earlier call.
 */
public final class RecomposeWrapper implements w40.Function2 {

    public final androidx.compose.ui.d_2 modifier;
    public final String url;
    public final String label;
    public final w40.Function1 onAction;
    public final int changed;
    public final int defaultFlags;

    public RecomposeWrapper(androidx.compose.ui.d_2 modifierValue, String str, String str_url, w40.Function1 function1, int changed, int defaultFlags) {
        this.modifier = modifierValue;
        this.url = str;
        this.label = str_url;
        this.onAction = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2)composerObj;
        // The lowest bit of changed is always set before t2_2.b; defaultFlags is passed through
        // unchanged.
        int changedFlags = t2_2.b(changed | 1);
        VideoPlayerKt.VideoPlayer(modifier, url, label, onAction, composer, changedFlags, defaultFlags);
        h40.Unit unit = h40.Unit.INSTANCE;
        return unit;
    }
}
