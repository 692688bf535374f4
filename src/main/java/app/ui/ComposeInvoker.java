package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.ui.c_2;
import app.ui.i_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

import app.graphics.k0_2;

/**
 * Replays one c_2.a call with the stored arguments and whichever Composer is passed in; the second
 * invoke argument is ignored.
 */
public final class ComposeInvoker implements p_2 {
    public final i_2 $text;
    public final String $onClick;
    public final androidx.compose.ui.d_2 $trailingIcon;
    public final l_2 $iconModifier;
    public final l_2 $color;
    public final q1.d_2 $textModifier;
    public final n2.i_2 $maxLines;
    public final float $onLongClick;
    public final k0_2 $style;
    public final int $iconSize;
    public final boolean $softWrap;
    public final int $$changed;
    public final int $$default;

    public ComposeInvoker(i_2 src, String onClick, androidx.compose.ui.d_2 trailingIcon, l_2 iconModifier, l_2 color, q1.d_2 textModifier, n2.i_2 maxLines, float onLongClick, k0_2 style, int iconSize, boolean softWrap, int changed, int defaults) {
        this.$text = src;
        this.$onClick = onClick;
        this.$trailingIcon = trailingIcon;
        this.$iconModifier = iconModifier;
        this.$color = color;
        this.$textModifier = textModifier;
        this.$maxLines = maxLines;
        this.$onLongClick = onLongClick;
        this.$style = style;
        this.$iconSize = iconSize;
        this.$softWrap = softWrap;
        this.$$changed = changed;
        this.$$default = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer)composerArg;
        // Bit 0 is set in the stored changed mask before t2_2.b; the default mask goes to t2_2.b
        // unaltered.
        int changedFlags = t2_2.b(this.$$changed | 1);
        int defaultFlags = t2_2.b(this.$$default);
        // Arguments go by constructor position, not by field name ($onClick holds a String).
        c_2.a(this.$text, this.$onClick, this.$trailingIcon, this.$iconModifier, this.$color, this.$textModifier, this.$maxLines, this.$onLongClick, this.$style, this.$iconSize, this.$softWrap, composer, changedFlags, defaultFlags);
        return d0_2.a;
    }
}
