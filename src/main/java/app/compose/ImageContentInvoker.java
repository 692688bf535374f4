package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Deferred call to imageIcon. Only changedFlags is altered on each call, with bit 0 set.
 * extraFlags is passed unchanged and p2 is never read.
 */
public final class ImageContentInvoker implements app.functions.Function2 {

    public final app.painter.Painter painter;

    public final String contentDescription;

    public final androidx.compose.ui.d_2 modifier;

    public final long size;

    public final int changedFlags;

    public final int extraFlags;

    public ImageContentInvoker(app.painter.Painter painter, String contentDescription,
                               androidx.compose.ui.d_2 modifier, long size, int changedFlags,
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
        j_2 composer = (j_2) p1;
        int flags = t2_2.b(changedFlags | 1);
        IconComposables.imageIcon(painter, contentDescription, modifier, size, composer, flags, extraFlags);
        return app.core.Unit.INSTANCE;
    }
}
