/*
 * Replays TabRow with the captured ContentTab and callback, using the composer given to invoke.
 * The changed masks from the constructor and from invoke are not used.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed at construction, so a replay draws the tab that was chosen when this wrapper was
     * created.
     */
    public final ContentTab state;
    public final Function1 content;
    public ScreenContentLambda(ContentTab state,Function1 content, int changed) {
        this.state = state;
        this.content=content;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        BatchDownloadScreenKt.TabRow(state,content,(Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
