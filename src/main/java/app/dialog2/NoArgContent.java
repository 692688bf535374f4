/*
 * Composes SavedBadge each time it is invoked with a Composer, with no state of its own.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NoArgContent implements Function2<Composer, Integer, Unit> {

    /**
     * Has no fields, so every instance behaves the same way.
     */
    public NoArgContent() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Captures nothing; SavedBadge always gets the fixed mask RecomposeScopeImplKt.updateChangedFlags(7).
        QualitySelectorDialogKt.SavedBadge(composer2, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
