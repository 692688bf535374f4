/*
 * Composable restart lambda that asks the captured AigcHistoryActivity to render its content again
 * with the supplied composer.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.aigc.ui.history.AigcHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryScreenLambda implements Function2 {
    public final AigcHistoryActivity activity;

    public HistoryScreenLambda(AigcHistoryActivity aigcHistoryActivity, int i) {
        this.activity = aigcHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AigcHistoryActivity aigcHistoryActivity = this.activity;
        // updateChangedFlags(1) is the same value used by most restart lambdas in this package.
        // The composer comes from the first argument, and the second argument is ignored.
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        int i = AigcHistoryActivity.defaultIndex;
        aigcHistoryActivity.renderContent((Composer) obj, b);
        return Unit.INSTANCE;
    }
}
