/*
 * Selection callback that writes the chosen index into the shared int state held in selection.
 */
package app.dialog2;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ItemSelectLambda implements kotlin.jvm.functions.Function1 {

    public final androidx.compose.runtime.u1_2 selection;
    public final Object items;

    public ItemSelectLambda(List items, androidx.compose.runtime.u1_2 selection) {
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object indexObj) {
        // The index is stored as given, with no range check against items, so the state can hold
        // an out-of-range value.
        int index = (Integer) indexObj;
        selection.a(index);
        PostDownloadNode node = (PostDownloadNode) CollectionsKt.getOrNull((List) items, index);
        return Unit.INSTANCE;
    }
}
