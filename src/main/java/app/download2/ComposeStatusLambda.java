/*
 * Restart lambda that redraws BatchDownloadDialogKt.DownloadItem for the captured item and
 * selected state, wiring its actions to the stored Function1, when Compose passes in a Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStatusLambda implements Function2 {
    public final BatchDownloadData item;
    public final boolean selected;
    public final Function1 onAction;

    public ComposeStatusLambda(BatchDownloadData batchDownloadData, boolean selected, Function1 function1, int defaults) {
        this.item = batchDownloadData;
        this.selected = selected;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured selected value is replayed as is; a change in selection reaches the row
        // only through a new lambda built with the new value.
        BatchDownloadDialogKt.DownloadItem(this.item, this.selected, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
