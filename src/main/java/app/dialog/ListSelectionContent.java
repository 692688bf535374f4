/*
 * Composable lambda that renders SelectionList again with the list, selection set, multi-select
 * flag, callback and flags captured when it was built. It fits places that expect a (Composer,
 * Integer) function.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectionContent implements Function2 {
    public final List items;
    public final Set selected;
    public final boolean multi;
    public final Function1 onSelect;
    /**
     * Flags captured from the original call and reused on every invoke.
     */
    public final int changed;

    public ListSelectionContent(List list, Set set, boolean z, Function1 function1, int i) {
        this.items = list;
        this.selected = set;
        this.multi = z;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        List list = this.items;
        Set set = this.selected;
        boolean z = this.multi;
        Function1 function1 = this.onSelect;
        // The incoming Integer is only checked for null, and the stored flags drive SelectionList
        // instead. For example, a captured 6 reaches updateChangedFlags as 6 | 1 = 7.
        BrowserMultiSelectedDialogKt.SelectionList(list, set, z, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
