/*
 * Holds the nine arguments of a call to f0_2.b and replays it with the Composer passed to invoke.
 * Only one stored mask exists, so f0_2.b receives a single flag argument after the Composer,
 * unlike the two-mask calls elsewhere in this package.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.f0_2;
import app.ui.g0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.graphics.k0_2;

public final class ComposeWrapper implements Function2 {
    /**
     * The field types don't follow their names: $style is an Alignment, $elevation a ContentScale,
     * $shadowElevation a float and $shape a k0_2.
     */
    public final g0_2 $painter;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.graphics.painter.Painter $placeholder;
    public final String $text;
    public final androidx.compose.ui.Alignment $style;
    public final androidx.compose.ui.layout.ContentScale $elevation;
    public final float $shadowElevation;
    public final k0_2 $shape;
    public final boolean $oneLine;
    /**
     * The stored mask is final, so repeated invokes yield identical flags; for example, a stored 4
     * becomes 5 before updateChangedFlags on every call.
     */
    public final int $$changed;

    public ComposeWrapper(g0_2 src, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.painter.Painter placeholder, String text, androidx.compose.ui.Alignment style, androidx.compose.ui.layout.ContentScale elevation, float shadowElevation, k0_2 shape, boolean oneLine, int changed) {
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
        // The second argument, changedArg, is never read.
        Composer composer = (Composer)composerArg;
        // Bit 0 is set in the stored mask before RecomposeScopeImplKt.updateChangedFlags. Arguments go by constructor position, not
        // by field name ($text holds a String).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        f0_2.b(this.$painter, this.$modifier, this.$placeholder, this.$text, this.$style, this.$elevation, this.$shadowElevation, this.$shape, this.$oneLine, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
