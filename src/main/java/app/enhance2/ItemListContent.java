/*
 * Re-calls showCoverPreview with the header, progress value, cover item and close callback
 * captured at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import covers.CoverItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final String header;
    public final int progress;
    public final CoverItem cover;
    public final Function0 onClose;

    public ItemListContent(
            String header,
            int progress,
            CoverItem cover,
            Function0 onClose,
            int changed
    ) {
        this.header = header;
        this.progress = progress;
        this.cover = cover;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) p1;
        // The flags come from the constant 1 every time, so the caller's int argument has no
        // influence on them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments keep showCoverPreview's order: header, progress, cover, close callback,
        // composer, flags.
        CoverPreviewKt.showCoverPreview(
                header,
                progress, cover, onClose, composer, changedFlags
        );
        return Unit.INSTANCE;
    }
}
