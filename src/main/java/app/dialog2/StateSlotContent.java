/*
 * Replays QualitySelectorDialogKt.DurationInfo with a captured PostHeaderInfo and the caller's
 * changed mask each time it is invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateSlotContent implements Function2<Composer, Integer, Unit> {
    public final PostHeaderInfo $state;
    /**
     * Stored unchanged at construction. Bit 0 is forced only at each invoke, so the field itself
     * keeps the caller's original value.
     */
    public final int $$changed;

    public StateSlotContent(PostHeaderInfo postHeaderInfo, int changedParam) {
        this.$state = postHeaderInfo;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on the captured mask before RecomposeScopeImplKt.updateChangedFlags, e.g. 0 becomes 1; the result goes to
        // DurationInfo.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        QualitySelectorDialogKt.DurationInfo($state, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
