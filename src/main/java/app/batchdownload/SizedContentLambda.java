/*
 * Replays LoginTip with a captured flag, click action, index, float weight and content callback,
 * forwarding two integer masks from the original call.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int index;
    public final float weight;
    public final Function1 content;
    /**
     * The changed mask. invoke ORs 1 into it before updateChangedFlags, so a mask of 6 becomes 7.
     */
    public final int flags;
    /**
     * Taken from the constructor's defaults argument and passed unchanged as LoginTip's last
     * argument.
     */
    public final int flags2;

    public SizedContentLambda(boolean enabled, Function0 onClick, int index, float weight, Function1 content, int mask, int defaults) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.index = index;
        this.weight = weight;
        this.content = content;
        this.flags = mask;
        this.flags2 = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BatchDownloadTipsKt.LoginTip(enabled, onClick, index, weight, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), flags2);
        return Unit.INSTANCE;
    }
}
