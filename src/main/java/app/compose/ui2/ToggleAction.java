/*
 * Replays an IconKt.Icon call from stored arguments. Invoke passes the modifier, painter,
 * elevation, shape and enabled flag with the Composer it receives, followed by the changed word
 * and the stored defaults word.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.VipManager;

import app.painter.Painter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final Painter painter;
    public final float elevation;
    public final VipManager shape;
    public final boolean enabled;

    public ToggleAction(Modifier modifier, Painter painter, float elevation, VipManager shape, boolean enabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.painter = painter;
        this.elevation = elevation;
        this.shape = shape;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Only the changed word gets bit 0 forced, and defaultFlags is forwarded exactly as
        // constructed, so a stored defaults 2 stays 2 while a stored changed 2 becomes 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconKt.Icon(this.modifier, this.painter, this.elevation, this.shape, this.enabled, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
