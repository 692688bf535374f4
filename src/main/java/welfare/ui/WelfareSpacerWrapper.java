/*
 * Wrapper that renders AdFreeClaimSuccessDialogKt.AdFreeClaimSuccessContent with the index and
 * padding modifier captured at construction.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfareSpacerWrapper implements Function2 {
    public final int index;
    public final Modifier paddingModifier;

    /**
     * The middle int is ignored. index and paddingModifier are the only values kept for each
     * invoke.
     */
    public WelfareSpacerWrapper(int index, int unused, Modifier paddingModifier) {
        this.index = index;
        this.paddingModifier = paddingModifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // AdFreeClaimSuccessContent takes index, flags, composer and modifier in that order. flags
        // is always RecomposeScopeImplKt.updateChangedFlags(49), not the incoming changed value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        AdFreeClaimSuccessDialogKt.AdFreeClaimSuccessContent(this.index, flags, comp, this.paddingModifier);
        return Unit.INSTANCE;
    }
}
