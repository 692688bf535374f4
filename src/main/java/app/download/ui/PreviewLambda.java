/*
 * Holds no state and renders the DownloadingCoverAnimation composable on each call, with flags
 * built from the fixed value 1.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class PreviewLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.DownloadingCoverAnimation(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
