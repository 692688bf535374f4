/*
 * Re-runs DownloadListState.boxContent with eleven values captured at construction, taking the
 * Composer from invoke's first argument; the second argument is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBoxInvoker implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final long size;

    public final app.format.ContentTab shape;

    public final app.text.StyleSpec border;

    public final app.graphics.ShapeSpec colors;

    public final long elevation;

    public final float startPadding;

    public final float endPadding;

    public final app.ui.components.LayoutModifier contentColor;

    /**
     * The final changedFlags argument is accepted but no field records it.
     */
    public ComposeBoxInvoker(boolean enabled, kotlin.jvm.functions.Function0 onClick,
                             androidx.compose.ui.Modifier modifier, long size,
                             app.format.ContentTab shape, app.text.StyleSpec border,
                             app.graphics.ShapeSpec colors, long elevation,
                             float startPadding, float endPadding,
                             app.ui.components.LayoutModifier contentColor,
                             int changedFlags) {
        // Fields are assigned in parameter order and never change after construction, so each
        // invocation passes identical arguments to boxContent.
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.shape = shape;
        this.border = border;
        this.colors = colors;
        this.elevation = elevation;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flag word is always derived from the constant 3121, so whatever changedFlags a
        // caller passes has no effect on what boxContent receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3121);
        DownloadListState.boxContent(enabled, onClick, modifier, size, shape, border, colors, elevation,
                startPadding, endPadding, contentColor, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
