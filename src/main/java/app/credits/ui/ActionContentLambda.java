/*
 * Composable callback that ignores the value of its integer argument and calls
 * CreditsPurchaseScreenKt.CreditsHistoryButton with the stored action, the given Composer and
 * fixed flags.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function0 action;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The flags come from the constant 1, not from the second argument, so every call passes
        // the same value.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditsPurchaseScreenKt.CreditsHistoryButton(this.action, composer, n2);
        return Unit.INSTANCE;
    }

    public ActionContentLambda(int n2, Function0 function0) {
        this.action = function0;
    }
}
