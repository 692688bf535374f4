package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.ui.c_2;
import app.ui.e_2;

import h40.d0_2;

import w40.p_2;

import app.graphics.k0_2;

/**
 * Replays one c_2.d call with the stored arguments and the passed Composer; the second invoke
 * argument is ignored.
 */
public final class RecomposeInvoker implements p_2 {
    public final androidx.compose.ui.d_2 $style;
    public final e_2 $text;
    public final String $maxLines;
    public final q1.d_2 $imageModifier;
    public final n2.i_2 $alignment;
    public final float $contentScale;
    public final k0_2 $alpha;
    public final boolean $colorFilter;
    public final int $$dirty;

    public RecomposeInvoker(androidx.compose.ui.d_2 style, e_2 text, String maxLines, q1.d_2 imageModifier, n2.i_2 alignment, float contentScale, k0_2 alpha, boolean colorFilter, int dirty) {
        this.$style = style;
        this.$text = text;
        this.$maxLines = maxLines;
        this.$imageModifier = imageModifier;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$colorFilter = colorFilter;
        this.$$dirty = dirty;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is set in the stored mask, and there is no default mask. Arguments go by position,
        // not by field name.
        int changedFlags = t2_2.b(this.$$dirty | 1);
        c_2.d(this.$style, this.$text, this.$maxLines, this.$imageModifier, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, composer, changedFlags);
        return d0_2.a;
    }
}
