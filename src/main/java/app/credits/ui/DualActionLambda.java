/*
 * Composable callback that passes two stored actions to
 * CreditsPurchaseScreenKt.TermsAndPrivacyFooter in constructor order, with the given Composer and
 * flags built from 1.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order here decides which action the footer receives in each position, so
        // swapping onFirst and onSecond swaps their roles.
        CreditsPurchaseScreenKt.TermsAndPrivacyFooter(this.onFirst, this.onSecond, composer, n2);
        return Unit.INSTANCE;
    }

    public DualActionLambda(Function0 function0, Function0 function02, int n2) {
        this.onFirst = function0;
        this.onSecond = function02;
    }
}
