package app.dialog2;

import java.util.List;

import base.Unit;

import collections.ListUtils;

/**
 * Records the tapped index in selection; the argument must be an Integer or the cast throws.
 */
public final class ItemSelectLambda implements functions.Function1 {

    public final androidx.compose.runtime.u1_2 selection;
    public final Object items;

    public ItemSelectLambda(List items, androidx.compose.runtime.u1_2 selection) {
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object indexObj) {
        int index = (Integer) indexObj;
        // The index is stored before any lookup, even if it is out of range for items.
        selection.a(index);
        PostDownloadNode node = (PostDownloadNode) ListUtils.getOrNull(index, (List) items);
        return Unit.INSTANCE;
    }
}
