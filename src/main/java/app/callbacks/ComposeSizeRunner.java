/*
 * Draws LoginScreensKt.NumberedStep with the two stored ints, taking the Composer from p1; p2 is
 * unboxed but not used.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSizeRunner implements Function2 {
    public final int first;
    public final int second;

    public ComposeSizeRunner(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from the fixed value 55 rather than from any stored or passed value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
        LoginScreensKt.NumberedStep(this.first, this.second, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
