/*
 * Holds a Modifier and, when Compose calls it with a Composer, renders
 * HvlaGiftDialogKt.FloatStepAnimation with that modifier; the constructor's int argument is
 * discarded.
 */
package gift.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierLambdaC implements Function2 {
    public final Modifier modifier;

    public /* synthetic */ ModifierLambdaC(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 7 goes to updateChangedFlags on every call, whatever the caller passed as
        // the Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        HvlaGiftDialogKt.FloatStepAnimation(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
