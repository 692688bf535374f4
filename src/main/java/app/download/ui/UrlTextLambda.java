package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Renders EmptyTip for the stored url, with flags from 1. The constructor's int is dropped.
 */
public final /* synthetic */ class UrlTextLambda implements w40.p_2 {
    public final /* synthetic */ String url;

    public /* synthetic */ UrlTextLambda(String str, int i) {
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.EmptyTip(this.url, composer, changed);
        return h40.d0_2.a;
    }
}
