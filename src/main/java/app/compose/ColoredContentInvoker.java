/*
 * Re-runs ToggleComposables.coloredContent with two colors, an enabled flag and a shape captured
 * at construction, taking the Composer from invoke's first argument and ignoring the second.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColoredContentInvoker implements kotlin.jvm.functions.Function2 {

    public final long containerColor;

    public final long contentColor;

    public final boolean enabled;

    public final app.ui.components.LayoutModifier shape;

    public final int changedFlags;

    public ColoredContentInvoker(long containerColor, long contentColor, boolean enabled,
                                 app.ui.components.LayoutModifier shape, int changedFlags) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored flag word gets bit 0 forced on and goes through updateChangedFlags before
        // every call, so repeated invocations hand coloredContent the same adjusted value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ToggleComposables.coloredContent(containerColor, contentColor, enabled, shape, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
