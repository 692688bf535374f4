/*
 * Behaves like ResetScopeLambda: it casts the first argument to a Composer, runs
 * HvlaGiftDialogKt.FloatingGiftDialog with updateChangedFlags(1), ignores the Integer and returns
 * Unit.
 */
package gift.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ResetScopeLambdaAlt implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        HvlaGiftDialogKt.FloatingGiftDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
