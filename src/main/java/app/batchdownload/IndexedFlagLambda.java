/*
 * Replays DownloadHeader with a captured index, callback and boolean, passing the constructor's
 * mode value as the changed mask.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedFlagLambda implements Function2 {
    public final int index;
    public final boolean flag;
    public final Function1 content;
    /**
     * Holds the constructor's mode argument. invoke ORs 1 into it, so a mode of 4 reaches
     * updateChangedFlags as 5.
     */
    public final int key;

    public IndexedFlagLambda(int index, int mode, Function1 content, boolean flag) {
        this.index = index;
        this.flag = flag;
        this.content = content;
        this.key = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BatchDownloadScreenKt.DownloadHeader(index, RecomposeScopeImplKt.updateChangedFlags(key | 1),(Composer) composer, content, flag);
        return Unit.INSTANCE;
    }
}
