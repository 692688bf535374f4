/*
 * Compose restart lambda that redraws the report type list with the captured count, items and item
 * click callback. Each call takes the composer from the first argument, sets the lowest bit of the
 * stored flags before updateChangedFlags, and returns Unit. The constructor order (count, flags,
 * items, callback) differs from reportTypeList's argument order.
 */
package app.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final List items;
    public final int count;
    public final Function1 onItemClick;
    public final int flags;

    public ItemListContent(int count, int flags, List items, Function1 onItemClick) {
        this.items = items;
        this.count = count;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FeedbackDialogKt.reportTypeList(this.count, changed, composer, this.items, this.onItemClick);
        return Unit.INSTANCE;
    }
}
