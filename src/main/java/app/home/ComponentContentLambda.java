package app.home;

import androidx.compose.runtime.t2_2;

import app.download4.DownloadTask;

public final class ComponentContentLambda implements w40.p_2 {
    public final DownloadTask modifierHolder;
    public final int changed;

    public ComponentContentLambda(DownloadTask downloadTask, int i) {
        this.modifierHolder = downloadTask;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer. OR-ing 1 sets the lowest bit, so changed 6 gives 7 and
        // 7 stays 7.
        int updated = t2_2.b(this.changed | 1);
        RecentItemComposablesKt.RecentItemPreview(this.modifierHolder, composer, updated);
        return h40.d0_2.a;
    }
}
