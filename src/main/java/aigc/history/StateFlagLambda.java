/*
 * Composable restart lambda for HistoryScreenKt.HistoryItem. It captures one HistoryDisplayItem,
 * three booleans and four no-argument callbacks. Each invoke forwards them in constructor order
 * with the composer from the first argument and flags from updateChangedFlags(1).
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateFlagLambda implements Function2 {
    public final HistoryDisplayItem state;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;

    public StateFlagLambda(HistoryDisplayItem historyDisplayItem, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.state = historyDisplayItem;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The three flags share one type and the four callbacks share another, so this order must
        // stay in step with HistoryItem's parameters. That is what keeps each callback bound to
        // its intended slot, because a swap would still compile.
        HistoryScreenKt.HistoryItem(this.state, this.flagA, this.flagB, this.flagC, this.onFirst, this.onSecond, this.onThird, this.onFourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
