/*
 * Replays a call to c_2.d with eight captured arguments and the Composer that invoke receives. A
 * single stored mask, $$dirty with bit 0 forced on, is run through updateChangedFlags and passed
 * last.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.c_2;
import app.ui.e_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.graphics.k0_2;

public final class RecomposeInvoker implements Function2 {
    /**
     * The fields are matched to c_2.d by position; their names mislead, since $style is a
     * Modifier, $maxLines a String, $contentScale a float, $alpha a k0_2 and $colorFilter a
     * boolean.
     */
    public final androidx.compose.ui.Modifier $style;
    public final e_2 $text;
    public final String $maxLines;
    public final androidx.compose.ui.Alignment $imageModifier;
    public final androidx.compose.ui.layout.ContentScale $alignment;
    public final float $contentScale;
    public final k0_2 $alpha;
    public final boolean $colorFilter;
    public final int $$dirty;

    public RecomposeInvoker(androidx.compose.ui.Modifier style, e_2 text, String maxLines, androidx.compose.ui.Alignment imageModifier, androidx.compose.ui.layout.ContentScale alignment, float contentScale, k0_2 alpha, boolean colorFilter, int dirty) {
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
        // For example, a dirty value of 0b110 becomes 0b111 before the update; the stored field
        // itself stays unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        c_2.d(this.$style, this.$text, this.$maxLines, this.$imageModifier, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
