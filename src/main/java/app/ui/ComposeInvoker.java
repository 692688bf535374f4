/*
 * Holds the arguments of one call to c_2.a and replays that call when invoked with a Composer.
 * invoke derives two flag masks from the stored integers through updateChangedFlags and passes
 * every captured value, in constructor order, ahead of the Composer and the masks. The field names
 * do not describe their contents, so any change to this call must match arguments by position.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.c_2;
import app.ui.i_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.graphics.k0_2;

public final class ComposeInvoker implements Function2 {
    /**
     * The field names don't match their types: $onClick is a String, $maxLines a ContentScale,
     * $onLongClick a float and $iconSize an int.
     */
    public final i_2 $text;
    public final String $onClick;
    public final androidx.compose.ui.Modifier $trailingIcon;
    public final Function1 $iconModifier;
    public final Function1 $color;
    public final androidx.compose.ui.Alignment $textModifier;
    public final androidx.compose.ui.layout.ContentScale $maxLines;
    public final float $onLongClick;
    public final k0_2 $style;
    public final int $iconSize;
    public final boolean $softWrap;
    /**
     * Both masks are final and never modified, so every invoke computes the same flags from them.
     */
    public final int $$changed;
    public final int $$default;

    public ComposeInvoker(i_2 src, String onClick, androidx.compose.ui.Modifier trailingIcon, Function1 iconModifier, Function1 color, androidx.compose.ui.Alignment textModifier, androidx.compose.ui.layout.ContentScale maxLines, float onLongClick, k0_2 style, int iconSize, boolean softWrap, int changed, int defaults) {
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

        // Only the first argument is used; the incoming changedArg is ignored in favour of the
        // stored masks.
        Composer composer = (Composer)composerArg;
        // Bit 0 is set in the stored changed mask before RecomposeScopeImplKt.updateChangedFlags; the default mask goes to RecomposeScopeImplKt.updateChangedFlags
        // unaltered.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // The Composer goes just before the two computed masks; eleven captured values precede it.
        c_2.a(this.$text, this.$onClick, this.$trailingIcon, this.$iconModifier, this.$color, this.$textModifier, this.$maxLines, this.$onLongClick, this.$style, this.$iconSize, this.$softWrap, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
