/*
 * Composable content lambda that renders MediaEnhanceHistoryScreenKt.HistoryList for a captured
 * list and four one-argument callbacks.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultListContent implements Function2 {
    public final List onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onFinish;
    public final Function1 onRetry;

    /**
     * The list is stored by reference, so changes made to it later are seen at the next invoke.
     */
    public ResultListContent(List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int retry) {
        this.onPrimary = list;
        this.onSecondary = function1;
        this.onTertiary = function12;
        this.onFinish = function13;
        this.onRetry = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 24577 is 24576 | 1, so bit 0 is set as in the other lambdas, plus bits 13 and 14. The
        // four callbacks follow the list in constructor order.
        MediaEnhanceHistoryScreenKt.HistoryList(this.onPrimary, this.onSecondary, this.onTertiary, this.onFinish, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
