/*
 * Composable restart lambda that renders HistoryScreenKt.HistoryScreen again. It uses the captured
 * AigcHistoryViewModel, a no-argument callback and a one-argument callback, plus the composer from
 * the first argument.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryLoadLambda implements Function2 {
    public final AigcHistoryViewModel viewModel;
    public final Function0 onRetry;
    public final Function1 onLoad;

    public RetryLoadLambda(AigcHistoryViewModel aigcHistoryViewModel, Function0 function0, Function1 function1, int i) {
        this.viewModel = aigcHistoryViewModel;
        this.onRetry = function0;
        this.onLoad = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AigcHistoryViewModel aigcHistoryViewModel = this.viewModel;
        Function0 function0 = this.onRetry;
        Function1 function1 = this.onLoad;
        // The same view model instance is passed on every restart, so the screen reads the state
        // it already holds. Only the composer and the flags from updateChangedFlags(1) change per
        // call.
        HistoryScreenKt.HistoryScreen(aigcHistoryViewModel, function0, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
