/*
 * Composable content lambda that renders GuideList with a stored modifier, item list, selected
 * index and selection callback. The changed flags it uses are taken at construction rather than
 * from the composer's invocation.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListContentLambda implements Function2 {
    /**
     * Comes from the constructor's last argument. invoke ORs in 1 before use, so a stored 0 and a
     * stored 1 give the same result.
     */
    public final int changedFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final List items;
    /**
     * Forwarded as given, and this class does not check it against the size of items.
     */
    public final int selectedIndex;
    public final Function1 onSelect;

    public SelectableListContentLambda(androidx.compose.ui.Modifier modifier, List items, int selectedIndex, Function1 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * selectedIndex and onSelect go to GuideList unchanged. The stored flags get bit 0 set before
     * RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = this.changedFlags | 1;
        DownloadGuideScreenKt.GuideList(this.modifier, this.items, this.selectedIndex, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
