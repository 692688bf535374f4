/*
 * Re-runs ToggleComposables.highlightedButton with enabled and selected flags, a click callback, a
 * modifier, two colors and a shape captured at construction. The Composer is read from invoke's
 * first argument; the second is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HighlightedButtonInvoker implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean selected;

    /**
     * startColor and endColor are passed to highlightedButton in this order, right after selected,
     * so swapping the constructor arguments swaps them in the call.
     */
    public final long startColor;

    public final long endColor;

    public final app.ui.components.LayoutModifier shape;

    public final int changedFlags;

    public HighlightedButtonInvoker(boolean enabled, kotlin.jvm.functions.Function0 onClick,
                                    androidx.compose.ui.Modifier modifier, boolean selected,
                                    long startColor, long endColor,
                                    app.ui.components.LayoutModifier shape, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored flag word gets bit 0 forced on and is adjusted by updateChangedFlags before
        // each call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ToggleComposables.highlightedButton(enabled, onClick, modifier, selected, startColor, endColor, shape,
                composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
