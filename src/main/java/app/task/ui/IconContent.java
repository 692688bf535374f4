/*
 * Stores the arguments of PainterIconKt.PainterIcon and replays the call when invoked with a
 * Composer, so the icon is drawn again with the same painter, alpha and tint choice. Two flag ints
 * are kept: flags goes through updateChangedFlags with its low bit set, while defaultFlags is
 * passed on unchanged as the last argument.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import image.IconImage;

public final class IconContent implements Function2 {
    public final Modifier modifier;
    public final IconImage painter;
    public final float alpha;
    public final boolean useTint;
    public final int flags;
    public final int defaultFlags;

    public IconContent(Modifier modifier, IconImage painter, float f, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.painter = painter;
        this.alpha = f;
        this.useTint = z;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        Composer composer = function0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PainterIconKt.PainterIcon(modifier, painter, this.alpha, this.useTint, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
