/*
 * Captures the text, modifier, colors, line and layout settings and style for
 * ButtonKt.ButtonLabel, and replays that call when invoked with a Composer. Every invocation hands
 * ButtonLabel the same changed word, because that word comes from a constant and not from stored
 * state.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import text.ProcessErrorHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabelAction implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long background;
    public final long borderColor;
    public final long contentColor;
    public final int maxLines;
    public final boolean enabled;
    public final int alignment;
    public final int overflow;
    public final ProcessErrorHandler labelStyle;

    /**
     * The four longs share a type, as do the ints maxLines, alignment and overflow, so their
     * positions here and in ButtonLabel must line up, because a swap still compiles.
     */
    public LabelAction(String text, Modifier modifier, long color, long background, long borderColor, long contentColor, int maxLines, boolean enabled, int alignment, int overflow, ProcessErrorHandler labelStyle, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.background = background;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.alignment = alignment;
        this.overflow = overflow;
        this.labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Since 385 is odd, bit 0 is set here as in the other replay classes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ButtonKt.ButtonLabel(this.text, this.modifier, this.color, this.background, this.borderColor, this.contentColor, this.maxLines, this.enabled, this.alignment, this.overflow, this.labelStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
