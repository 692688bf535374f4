/*
 * Restart lambda that redraws BatchDownloadDialogKt.PersonBatchDownloadTip for the captured user
 * code when Compose calls it.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeIntLambda implements Function2 {
    public final int userCode;

    public ComposeIntLambda(int userCode, int defaults) {
        this.userCode = userCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // This composable takes the flags before the Composer, unlike the other calls in this
        // package, so keep that argument order.
        BatchDownloadDialogKt.PersonBatchDownloadTip(this.userCode, flags, composer);
        return Unit.INSTANCE;
    }
}
