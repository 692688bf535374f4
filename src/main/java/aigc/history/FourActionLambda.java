/*
 * Composable restart lambda for HistoryScreenKt.ActionToolbar. It captures three booleans, four
 * no-argument callbacks and a Modifier. Each invoke forwards them in constructor order, followed
 * by the composer from the first argument and flags from updateChangedFlags(1).
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FourActionLambda implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Modifier modifier;

    public FourActionLambda(boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i) {
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order must match ActionToolbar's parameter order exactly. The three flags
        // share one type and the four callbacks share another, so a swapped pair would still
        // compile but would wire the wrong behaviour.
        HistoryScreenKt.ActionToolbar(this.flagA, this.flagB, this.flagC, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
