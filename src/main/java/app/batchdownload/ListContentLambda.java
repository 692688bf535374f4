/*
 * Replays FilterChips with a captured index, list and selection callback. FilterChips takes the
 * index and flags ahead of the composer.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final int index;
    public final Function1 onSelect;

    public ListContentLambda(int main, int changed, List items, Function1 onSelect) {
        this.items = items;
        // Taken from the constructor's first argument; the second argument, changed, is not kept.
        this.index = main;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are fixed at updateChangedFlags(1).
        BatchDownloadScreenKt.FilterChips(index,RecomposeScopeImplKt.updateChangedFlags(1),(Composer) composer, items, onSelect);
        return Unit.INSTANCE;
    }
}
