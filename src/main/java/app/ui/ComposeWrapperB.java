package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.ui.f0_2;
import app.ui.i_2;

import h40.d0_2;

import app.ui.components.f_2;

import w40.l_2;
import w40.p_2;

/**
 * Replays one f0_2.a call with the stored arguments and the passed Composer; the second invoke
 * argument is ignored.
 */
public final class ComposeWrapperB implements p_2 {
    public final i_2 $state;
    public final androidx.compose.ui.d_2 $modifier;
    public final l_2 $colors;
    public final l_2 $onClick;
    public final q1.d_2 $shapes;
    public final n2.i_2 $typography;
    public final f_2 $content;
    public final int $$default;
    public final int $$changed1;

    public ComposeWrapperB(i_2 src, androidx.compose.ui.d_2 modifier, l_2 colors, l_2 onClick, q1.d_2 shapes, n2.i_2 typography, f_2 content, int defaults, int changed1) {
        this.$state = src;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$onClick = onClick;
        this.$shapes = shapes;
        this.$typography = typography;
        this.$content = content;
        this.$$default = defaults;
        this.$$changed1 = changed1;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer)composerArg;
        // The field named $$default goes in the changed slot with bit 0 set; $$changed1 goes in
        // the default slot.
        int changedFlags = t2_2.b(this.$$default | 1);
        int defaultFlags = t2_2.b(this.$$changed1);
        f0_2.a(this.$state, this.$modifier, this.$colors, this.$onClick, this.$shapes, this.$typography, this.$content, composer, changedFlags, defaultFlags);
        return d0_2.a;
    }
}
