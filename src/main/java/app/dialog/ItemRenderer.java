/*
 * Compose restart callback for DownloadPathKt.PathOptionItem. It redraws one path option from its
 * index, optional icon resource, title, enabled and selected state, and click and long-click
 * handlers. The captured changedFlags get their lowest bit set before updateChangedFlags.
 * extraFlags is passed through untouched as the trailing argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRenderer implements Function2 {
    public final int index;
    /**
     * iconRes is a boxed Integer and may be null, so an option can be drawn without an icon.
     */
    public final Integer iconRes;
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int extraFlags;

    public ItemRenderer(int index, Integer iconRes, String title, boolean enabled, boolean selected, Function0 onClick, Function0 onLongClick, int changedFlags, int extraFlags) {
        this.index = index;
        this.iconRes = iconRes;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        // OR-ing with 1 keeps every other bit: changedFlags 6 becomes 7, and 7 stays 7.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DownloadPathKt.PathOptionItem(this.index, this.iconRes, this.title, this.enabled, this.selected, this.onClick, this.onLongClick, composer, i, this.extraFlags);
        return Unit.INSTANCE;
    }
}
