/*
 * Captures a list, an expanded flag, a selection callback and a changed mask, then redraws
 * DownloadComposables.OptionRow with them when invoked with a Composer, returning Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final List items;
    public final boolean expanded;
    public final Function1 onSelect;
    public final int changed;

    public ItemListContent(List list, boolean expanded, Function1 onSelect, int changed) {
        this.items = list;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 into the stored mask sets Compose's force bit before updateChangedFlags adjusts
        // it; for example, a stored 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DownloadComposables.OptionRow(this.items, this.expanded, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
