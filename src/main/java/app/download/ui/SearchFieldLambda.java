package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Renders UrlRow with the stored query and callback. The constructor's int is not kept.
 */
public final /* synthetic */ class SearchFieldLambda implements w40.p_2 {
    public final /* synthetic */ w40.a_2 onQueryChange;
    public final /* synthetic */ String query;

    public /* synthetic */ SearchFieldLambda(String str, w40.a_2 onQueryChange, int i) {
        this.query = str;
        this.onQueryChange = onQueryChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The flags come from 1, not from the second argument.
        int changed = t2_2.b(1);
        DownloadingComponentsKt.UrlRow(this.query, this.onQueryChange, composer, changed);
        return h40.d0_2.a;
    }
}
