/*
 * Replays StyledTextKt.StyledText from eleven captured values that describe the text and how it is
 * drawn. Unlike LargeTextContent, it keeps no masks and no font family, so every replay uses the
 * same flags whatever the caller's were. Each invoke sends the same captured values again.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2<Composer, Integer, Unit> {
    public final a3.b_2 $text;
    public final FontSizeRange $style;
    public final Modifier $modifier;
    public final long $color;
    public final e3.q_2 $fontWeight;
    public final long $fontSize;
    /**
     * The color, fontSize and letterSpacing fields are all long and go in the 4th, 6th and 7th
     * call positions, so a swap between them would still compile.
     */
    public final long $letterSpacing;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final a3.t0_2 $textStyle;

    /**
     * Fields are assigned in parameter order, and invoke passes them on in that same order.
     */
    public StyledTextContent(a3.b_2 text, FontSizeRange fontSizeRange, Modifier modifier, long color, e3.q_2 fontWeight, long fontSize, long letterSpacing, int overflow, boolean softWrap, int maxLines, a3.t0_2 textStyle, int changedParam) {
        this.$text = text;
        this.$style = fontSizeRange;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontWeight = fontWeight;
        this.$fontSize = fontSize;
        this.$letterSpacing = letterSpacing;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$textStyle = textStyle;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // RecomposeScopeImplKt.updateChangedFlags gets the fixed constant 200065, not a stored mask.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(200065);
        // The argument order matches the constructor, with the composer and the mask appended
        // after $textStyle.
        StyledTextKt.StyledText(this.$text, this.$style, this.$modifier, this.$color, this.$fontWeight, this.$fontSize, this.$letterSpacing, this.$overflow, this.$softWrap, this.$maxLines, this.$textStyle, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
