/*
 * Replays a DownloadProgress call with a captured integer and modifier. DownloadProgress takes the
 * flags before the composer and the modifier last.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public IndexedContentLambda(int index, int changed, Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The constructor's changed value is dropped, and updateChangedFlags(1) is used instead.
        BatchDownloadItemKt.DownloadProgress(index, RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer, modifier);
        return Unit.INSTANCE;
    }
}
