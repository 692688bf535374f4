package app.feedback;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import java.util.List;

import w40.l_2;
import w40.p_2;

public final class ItemListContent implements p_2 {
    public final List items;
    public final int count;
    public final l_2 onItemClick;
    public final int flags;

    /**
     * Constructor order is count, flags, items, callback, which differs from the field order.
     */
    public ItemListContent(int count, int flags, List items, l_2 onItemClick) {
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        int changed = t2_2.b(this.flags | 1);
        // reportTypeList takes count and changed before the composer, then items and the click
        // callback.
        FeedbackDialogKt.reportTypeList(this.count, changed, composer, this.items, this.onItemClick);
        return d0_2.a;
    }
}
