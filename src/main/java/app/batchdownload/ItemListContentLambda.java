/*
 * Replays ItemGrid with a captured item list, selected-id set, selection-mode flag and click
 * callback, using whichever composer invoke is given.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final List items;
    public final Set selectedIds;
    public final boolean isSelecting;
    public final Function1 onClick;

    public ItemListContentLambda(List items, Set selectedIds, boolean isSelecting, Function1 onClick, int changed) {
        this.items = items;
        this.selectedIds = selectedIds;
        this.isSelecting = isSelecting;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Neither the constructor's changed value nor invoke's second argument is used; ItemGrid
        // always receives updateChangedFlags(1). The list and set references are passed exactly as
        // captured.
        BatchDownloadScreenKt.ItemGrid(items,selectedIds,isSelecting,onClick,(Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
