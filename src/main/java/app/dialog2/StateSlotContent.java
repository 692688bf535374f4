package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function2;

public final class StateSlotContent implements Function2<Composer, Integer, Unit> {
    public final PostHeaderInfo $state;
    public final int $$changed;

    public StateSlotContent(PostHeaderInfo postHeaderInfo, int changedParam) {
        this.$state = postHeaderInfo;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on the captured mask before t2_2.b, e.g. 0 becomes 1; the result goes to
        // DurationInfo.
        int iUpdateChangedFlags = t2_2.b(this.$$changed | 1);
        QualitySelectorDialogKt.DurationInfo($state, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
