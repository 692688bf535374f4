/*
 * Replays QualitySelectorDialogKt.VideoDetails with a captured PostHeaderInfo and the caller's
 * changed mask each time it is invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2<Composer, Integer, Unit> {
    public final PostHeaderInfo $state;
    /**
     * The caller's mask as given. StateSlotContent keeps the same pair of fields but composes
     * DurationInfo instead.
     */
    public final int $$changed;

    public StateContent(PostHeaderInfo postHeaderInfo, int i) {
        this.$state = postHeaderInfo;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is set on the stored mask before RecomposeScopeImplKt.updateChangedFlags, e.g. 6 becomes 7; the result goes to
        // VideoDetails.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        QualitySelectorDialogKt.VideoDetails($state, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
