/*
 * invoke passes the six captured values to ReasonSheet in constructor order, then the composer and
 * changed flags derived from 1. The last constructor integer is not kept.
 */
package app.dialog;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws ReasonSheetContentKt.ReasonSheet from the values captured at
 * construction. The composer arrives as the first argument.
 */
public final class SlotRenderer implements Function2 {
    public final int groupId;
    public final int sourceId;
    /**
     * items is stored as given, not copied, and handed to ReasonSheet on each invoke.
     */
    public final List items;
    public final int count;
    public final Function0 onDismiss;
    /**
     * content is itself a Function2 and is forwarded to ReasonSheet untouched.
     */
    public final Function2 content;

    public SlotRenderer(int groupId, int sourceId, List items, int count, Function0 onDismiss, Function2 content, int defaultValue) {
        this.groupId = groupId;
        this.sourceId = sourceId;
        this.items = items;
        this.count = count;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ReasonSheetContentKt.ReasonSheet(this.groupId, this.sourceId, this.items, this.count, this.onDismiss, this.content, composer, i);
        return Unit.INSTANCE;
    }
}
