/*
 * The composer arrives as the first invoke argument, and the row is redrawn with changed flags
 * derived from 1. The constructor's last integer is not stored.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that redraws one ReasonSheetContentKt.SelectableRow from the captured flags,
 * expanded state and toggle handler.
 */
public final class ExpandableRenderer implements Function2 {
    /**
     * flags is passed on unchanged as SelectableRow's first argument. It is separate from the
     * Compose changed flags computed in invoke.
     */
    public final int flags;
    public final boolean expanded;
    public final Function0 onToggle;

    public ExpandableRenderer(int flags, boolean expanded, Function0 onToggle, int defaultValue) {
        this.flags = flags;
        this.expanded = expanded;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ReasonSheetContentKt.SelectableRow(this.flags, this.expanded, this.onToggle, composer, i);
        return Unit.INSTANCE;
    }
}
