/*
 * Re-calls TemplateCarousel with the item list, selected index, title and selection callback
 * captured at construction, plus the saved changed mask.
 */
package aigc.hottemplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final String title;
    public final Function1 onSelect;
    public final int changed;

    public SelectableListContent(
            List items,
            int selectedIndex,
            String title,
            Function1 onSelect,
            int changed
    ) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        // Bit 0 is always set before updateChangedFlags; for instance, a saved mask of 0 becomes
        // 1, and 3 stays 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // This wrapper does not check the index against the list size.
        AigcHotTemplateBottomSheetKt.TemplateCarousel(this.items, this.selectedIndex, this.title, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
