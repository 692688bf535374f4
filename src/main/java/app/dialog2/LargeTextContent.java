/*
 * Replays a StyledTextField call from twelve captured argument values plus three int masks. The
 * masks are kept so that each replay starts from the caller's own flags instead of a constant,
 * which is the main difference from StyledTextContent. Each invoke sends the same captured values
 * again, so the text and styling cannot change without building a new instance.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LargeTextContent implements Function2<Composer, Integer, Unit> {
    public final String $text;
    public final FontSizeRange $style;
    public final Modifier $modifier;
    /**
     * One of three long fields. The color, fontSize and letterSpacing values reach StyledTextField
     * in the 4th, 6th and 8th positions.
     */
    public final long $color;
    public final e3.q_2 $fontWeight;
    public final long $fontSize;
    public final l3.h_2 $fontFamily;
    public final long $letterSpacing;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final a3.t0_2 $textStyle;
    public final int $$changed;
    /**
     * The second changed mask, stored exactly as given and passed through updateChangedFlags at
     * each invoke.
     */
    public final int $$changed1;
    /**
     * The default mask, passed to StyledTextField as the very last argument.
     */
    public final int $$default;

    /**
     * Constructor parameters map one-to-one onto fields in the same order, so invoke sends the
     * values in the order the caller gave them.
     */
    public LargeTextContent(String str, FontSizeRange fontSizeRange, Modifier modifier, long color, e3.q_2 fontWeight, long fontSize, l3.h_2 fontFamily, long letterSpacing, int overflow, boolean softWrap, int maxLines, a3.t0_2 textStyle, int changedParam, int changedParam2, int defaultParam) {
        this.$text = str;
        this.$style = fontSizeRange;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontWeight = fontWeight;
        this.$fontSize = fontSize;
        this.$fontFamily = fontFamily;
        this.$letterSpacing = letterSpacing;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$textStyle = textStyle;
        this.$$changed = changedParam;
        this.$$changed1 = changedParam2;
        this.$$default = defaultParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Only the first mask gets bit 0 forced, e.g. 2 becomes 3; the second goes to RecomposeScopeImplKt.updateChangedFlags
        // unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // $$default is passed raw, without RecomposeScopeImplKt.updateChangedFlags. color, fontSize and letterSpacing are all long,
        // so a swap would still compile.
        StyledTextKt.StyledTextField(this.$text, this.$style, this.$modifier, this.$color, this.$fontWeight, this.$fontSize, this.$fontFamily, this.$letterSpacing, this.$overflow, this.$softWrap, this.$maxLines, this.$textStyle, composer2, iUpdateChangedFlags, iUpdateChangedFlags2, this.$$default);
        return Unit.INSTANCE;
    }
}
