/*
 * Captures the arguments of a ButtonKt.ButtonSurface call and re-issues it whenever invoked with a
 * Composer. Construction only stores values, and invoke forwards them in the same order, adding
 * the composer and a changed word derived from the stored flags.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.Shape;
import app.ui.components.LayoutModifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconTintAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final long tint;
    public final long contentColor;
    public final Shape textStyle;
    public final float width;
    public final Function0 onClick;
    public final long background;
    public final LayoutModifier icon;

    /**
     * The tint, contentColor and background fields are all longs, so swapping any two here or in
     * the forwarded call still compiles but passes the wrong color.
     */
    public IconTintAction(Modifier modifier, long tint, long contentColor, Shape textStyle, float width, Function0 onClick, long background, LayoutModifier icon, int changedFlags) {
        this.modifier = modifier;
        this.tint = tint;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.width = width;
        this.onClick = onClick;
        this.background = background;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Bit 0 is set here on every call, so a stored 0 reaches RecomposeScopeImplKt.updateChangedFlags as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments go out in constructor order, with the composer and the changed word placed
        // after icon.
        ButtonKt.ButtonSurface(this.modifier, this.tint, this.contentColor, this.textStyle, this.width, this.onClick, this.background, this.icon, composer, changed);
        return Unit.INSTANCE;
    }
}
