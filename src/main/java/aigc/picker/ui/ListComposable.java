package aigc.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import java.util.List;

/**
 * Re-invokes PickerMediaList with the captured items, count and item callbacks.
 */
public final class ListComposable implements w40.p_2 {
    public final List items;
    public final int count;
    public final w40.l_2 onItemClick;
    public final w40.l_2 onItemLongClick;

    public ListComposable(
            List items, int count, w40.l_2 onItemClick, w40.l_2 onItemLongClick, int i) {
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        // Click and long-click share type w40.l_2, so their order here decides which gesture runs
        // which handler.
        AigcMediaPickerKt.PickerMediaList(
                this.items, this.count, this.onItemClick, this.onItemLongClick, composer, changed);
        return h40.d0_2.a;
    }
}
