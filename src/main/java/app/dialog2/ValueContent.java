/*
 * Replays ComposeDialogs.TitleIconButton with a captured Painter, click callback and long colour
 * each time it is invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueContent implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.graphics.painter.Painter $imageVector;
    /**
     * Passed through to TitleIconButton and never called here.
     */
    public final Function0<Unit> $onClick;
    public final long $color;

    public ValueContent(androidx.compose.ui.graphics.painter.Painter painter, Function0 function0, long j, int changedParam) {
        this.$imageVector = painter;
        this.$onClick = function0;
        this.$color = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Unboxing a null Integer throws NullPointerException before anything is composed.
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // TitleIconButton gets painter, click callback and long colour in constructor order; flags
        // are fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        ComposeDialogs.TitleIconButton($imageVector, $onClick, $color, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
