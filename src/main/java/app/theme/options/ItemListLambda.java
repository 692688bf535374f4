/*
 * Stores the padding modifier, selection handler, theme state and item list, and on each
 * invocation forwards them to ThemePickerKt.ItemList together with the supplied Composer; the
 * Integer argument is checked for null and otherwise discarded.
 */
package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final List $items;
    public final Function1 $onItemSelected;
    public final androidx.compose.ui.Modifier $padding;
    public final ThemeOptions $state;

    /**
     * The constructor takes the list fourth but stores nothing from the final int, so callers may
     * pass any value there.
     */
    public ItemListLambda(androidx.compose.ui.Modifier padding, Function1 function1, ThemeOptions themeOptions, List list, int i) {
        this.$padding = padding;
        this.$onItemSelected = function1;
        this.$state = themeOptions;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order matches the constructor order, and the flags are fixed at
        // updateChangedFlags(1) whatever Integer was received.
        ThemePickerKt.ItemList(this.$padding, this.$onItemSelected, this.$state, this.$items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
