/*
 * Re-runs IconComposables.imageIcon with a captured Painter, content description, modifier and
 * size, taking the Composer from invoke's first argument and ignoring the second.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageContentInvoker implements kotlin.jvm.functions.Function2 {

    public final app.painter.Painter painter;

    /**
     * Handed to imageIcon as stored; a null description reaches it as null.
     */
    public final String contentDescription;

    public final androidx.compose.ui.Modifier modifier;

    public final long size;

    public final int changedFlags;

    /**
     * Passed to imageIcon as its last argument without any adjustment, unlike changedFlags.
     */
    public final int extraFlags;

    public ImageContentInvoker(app.painter.Painter painter, String contentDescription,
                               androidx.compose.ui.Modifier modifier, long size, int changedFlags,
                               int extraFlags) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Forcing bit 0 on before updateChangedFlags applies to changedFlags alone.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        IconComposables.imageIcon(painter, contentDescription, modifier, size, composer, flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
