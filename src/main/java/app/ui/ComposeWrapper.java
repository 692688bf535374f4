package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.ui.f0_2;
import app.ui.g0_2;

import h40.d0_2;

import w40.p_2;

import app.graphics.k0_2;

/**
 * Replays one f0_2.b call with the stored arguments and the passed Composer; the second invoke
 * argument is ignored.
 */
public final class ComposeWrapper implements p_2 {
    public final g0_2 $painter;
    public final androidx.compose.ui.d_2 $modifier;
    public final c2.d_2 $placeholder;
    public final String $text;
    public final q1.d_2 $style;
    public final n2.i_2 $elevation;
    public final float $shadowElevation;
    public final k0_2 $shape;
    public final boolean $oneLine;
    public final int $$changed;

    public ComposeWrapper(g0_2 src, androidx.compose.ui.d_2 modifier, c2.d_2 placeholder, String text, q1.d_2 style, n2.i_2 elevation, float shadowElevation, k0_2 shape, boolean oneLine, int changed) {
        this.$painter = src;
        this.$modifier = modifier;
        this.$placeholder = placeholder;
        this.$text = text;
        this.$style = style;
        this.$elevation = elevation;
        this.$shadowElevation = shadowElevation;
        this.$shape = shape;
        this.$oneLine = oneLine;
        this.$$changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is set in the stored mask before t2_2.b. Arguments go by constructor position, not
        // by field name ($text holds a String).
        int changedFlags = t2_2.b(this.$$changed | 1);
        f0_2.b(this.$painter, this.$modifier, this.$placeholder, this.$text, this.$style, this.$elevation, this.$shadowElevation, this.$shape, this.$oneLine, composer, changedFlags);
        return d0_2.a;
    }
}
