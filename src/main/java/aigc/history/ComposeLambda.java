/*
 * Composable restart lambda that renders HistoryScreenKt.EmptyContent again with the composer it
 * is given. It ignores the second argument and passes changed flags derived from 1.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public ComposeLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryScreenKt.EmptyContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
