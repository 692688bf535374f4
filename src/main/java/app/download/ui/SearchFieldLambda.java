/*
 * Renders the UrlRow composable with the stored string and no-argument callback on each call.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class SearchFieldLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 onQueryChange;
    public final /* synthetic */ String query;

    public /* synthetic */ SearchFieldLambda(String str, kotlin.jvm.functions.Function0 onQueryChange, int i) {
        this.query = str;
        this.onQueryChange = onQueryChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags come from the fixed value 1, and the string and callback pass through unchanged.
        // The second argument must be a non-null Integer.
        DownloadingComponentsKt.UrlRow(this.query, this.onQueryChange, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
