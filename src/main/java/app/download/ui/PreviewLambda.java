package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Renders DownloadingCoverAnimation with flags from 1 and holds no state.
 */
public final /* synthetic */ class PreviewLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.DownloadingCoverAnimation(composer, changed);
        return h40.d0_2.a;
    }
}
