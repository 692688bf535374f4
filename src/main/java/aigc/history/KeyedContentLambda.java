/*
 * Composable restart lambda for HistoryScreenKt.SelectionCounter. Each invoke passes the captured
 * int and no-argument function, the composer from the first argument, and changed flags derived
 * from 49.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyedContentLambda implements Function2 {
    /**
     * Passed as SelectionCounter's first argument, ahead of the content function.
     */
    public final int key;
    public final Function0 content;

    public KeyedContentLambda(int key, int i, Function0 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composer2 = (Composer) composer;
        int b = RecomposeScopeImplKt.updateChangedFlags(49);
        HistoryScreenKt.SelectionCounter(this.key, this.content, composer2, b);
        return Unit.INSTANCE;
    }
}
