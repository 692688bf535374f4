package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function0;
import w40.Function2;

public final class ValueContent implements Function2<Composer, Integer, Unit> {
    public final c2.d_2 $imageVector;
    public final Function0<Unit> $onClick;
    public final long $color;

    public ValueContent(c2.d_2 painter, Function0 function0, long j, int changedParam) {
        this.$imageVector = painter;
        this.$onClick = function0;
        this.$color = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = t2_2.b(1);
        // TitleIconButton gets painter, click callback and long colour in constructor order; flags
        // are fixed at t2_2.b(1).
        ComposeDialogs.TitleIconButton($imageVector, $onClick, $color, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
