/*
 * Re-calls drawCoverProgress with the cover URL, progress value and cover item captured at
 * construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import covers.CoverItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemDetailContent implements Function2 {
    public final String coverUrl;
    public final int progress;
    public final CoverItem cover;

    public ItemDetailContent(String coverUrl, int progress, CoverItem cover, int changed) {
        this.coverUrl = coverUrl;
        this.progress = progress;
        this.cover = cover;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer.
        Composer composer = (Composer) p1;
        // The flags are rebuilt from the constant 1 on each call; the caller's int argument is
        // only unboxed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CoverPreviewKt.drawCoverProgress(coverUrl, progress, cover, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
