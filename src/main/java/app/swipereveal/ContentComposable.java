/*
 * Holds the arguments for one RenderFontSizeText call and replays them when invoked with a
 * Composer and an Integer. This lets the same text be redrawn later with the captured values
 * unchanged.
 */
package app.swipereveal;

import a3.t0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import font.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final String label;
    public final FontSizeRange style;
    public final androidx.compose.ui.Modifier modifier;
    public final long startOffset;
    public final q_2 shape;
    public final long borderWidth;
    public final long elevation;
    public final int maxLines;
    public final boolean enabled;
    public final int colorIndex;
    public final t0_2 padding;

    public ContentComposable(String label, FontSizeRange style, androidx.compose.ui.Modifier modifier, long startOffset, q_2 shape,
            long borderWidth, long elevation, int maxLines, boolean enabled, int colorIndex, t0_2 padding,
            int i1) {
        this.label = label;
        this.style = style;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.elevation = elevation;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.colorIndex = colorIndex;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Wrong argument types fail here with ClassCastException. The Integer is cast and
        // null-checked, but its value is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The changed flags come from a fixed constant run through updateChangedFlags rather than
        // from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196993);
        FontSizeTextKt.RenderFontSizeText(this.label, style, modifier, startOffset, shape, borderWidth, elevation,
                maxLines, enabled, colorIndex, padding, composer, changed);
        return Unit.INSTANCE;
    }
}
