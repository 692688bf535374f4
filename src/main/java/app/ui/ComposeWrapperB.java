/*
 * Replays a call to f0_2.a with seven captured arguments, the Composer passed to invoke, and two
 * masks derived from stored integers. The field named $$default takes bit 0 and is sent in the
 * first flag position, while $$changed1 goes second without alteration. Swapping the two would
 * change which mask f0_2.a sees as which.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.f0_2;
import app.ui.i_2;

import kotlin.Unit;

import app.ui.components.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperB implements Function2 {
    /**
     * The order of the fields is the order in which f0_2.a takes its arguments; $shapes is an
     * Alignment and $typography a ContentScale despite their names.
     */
    public final i_2 $state;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function1 $colors;
    public final Function1 $onClick;
    public final androidx.compose.ui.Alignment $shapes;
    public final androidx.compose.ui.layout.ContentScale $typography;
    public final f_2 $content;
    public final int $$default;
    public final int $$changed1;

    public ComposeWrapperB(i_2 src, androidx.compose.ui.Modifier modifier, Function1 colors, Function1 onClick, androidx.compose.ui.Alignment shapes, androidx.compose.ui.layout.ContentScale typography, f_2 content, int defaults, int changed1) {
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
        // ORing with 1 keeps the other bits; for example, a stored 6 becomes 7 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The seven captured values come first, then the Composer, then the two computed masks.
        f0_2.a(this.$state, this.$modifier, this.$colors, this.$onClick, this.$shapes, this.$typography, this.$content, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
