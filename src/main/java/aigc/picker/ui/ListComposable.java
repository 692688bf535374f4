/*
 * Captures a media list, a count and handlers for item click and item long click, then renders
 * AigcMediaPickerKt.PickerMediaList with them each time the function is invoked with a Composer.
 * The list reference is stored as given, so PickerMediaList sees the same List object the caller
 * passed.
 */
package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ListComposable implements kotlin.jvm.functions.Function2 {
    public final List items;
    /**
     * count is passed separately from items, and nothing here checks that it matches items.size().
     */
    public final int count;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemLongClick;

    public ListComposable(
            List items, int count, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onItemLongClick, int i) {
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Click and long-click share type kotlin.jvm.functions.Function1, so their order here decides which gesture runs
        // which handler.
        AigcMediaPickerKt.PickerMediaList(
                this.items, this.count, this.onItemClick, this.onItemLongClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
