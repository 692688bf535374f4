/*
 * Replays PremiumUnlockCard with a captured callback and the composer passed to invoke.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedStateLambda implements Function2 {
    public final Function1 content;
    /**
     * Holds the constructor's changed mask, not a position. invoke ORs it with 1 before
     * updateChangedFlags, so 0 becomes 1 and 2 becomes 3.
     */
    public final int index;
    public IndexedStateLambda(Function1 content, int changed) {
        this.content = content;
        this.index = changed;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        BatchDownloadTipsKt.PremiumUnlockCard(content,(Composer) composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }
}
