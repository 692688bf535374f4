/*
 * Renders the EmptyTip composable with a stored string when called with a Composer.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class UrlTextLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ String url;

    public /* synthetic */ UrlTextLambda(String str, int i) {
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags start from the fixed value 1, and the string passes through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.EmptyTip(this.url, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
