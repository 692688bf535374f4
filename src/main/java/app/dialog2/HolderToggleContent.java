/*
 * Replays a VariantItem call with a captured node, selected flag, item index and click callback,
 * reusing the caller's changed mask with bit 0 forced on.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HolderToggleContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $selected;
    public final PostDownloadNode $variant;
    public final Function1<Integer, Unit> $onClick;
    public final int $item;

    /**
     * The constructor's parameter order differs from the field order; VariantItem receives the
     * node, the selected flag, the item and the callback, in that order.
     */
    public HolderToggleContent(PostDownloadNode postDownloadNode, boolean z, int item, Function1 function1, int changedParam) {
        this.$variant = postDownloadNode;
        this.$selected = z;
        this.$item = item;
        this.$onClick = function1;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // For example, a stored mask of 2 becomes 3 before it reaches updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        QualitySelectorDialogKt.VariantItem($variant, $selected, $item, $onClick, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
