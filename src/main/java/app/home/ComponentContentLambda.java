/*
 * Holds a download task and a changed mask. When Compose calls it with a composer, it renders
 * RecentItemPreview for that task.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download4.DownloadTask;

public final class ComponentContentLambda implements kotlin.jvm.functions.Function2 {
    public final DownloadTask modifierHolder;
    public final int changed;

    public ComponentContentLambda(DownloadTask downloadTask, int i) {
        this.modifierHolder = downloadTask;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored mask before updateChangedFlags runs. For
        // example, 0 becomes 1, 6 becomes 7 and 7 stays 7.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RecentItemComposablesKt.RecentItemPreview(this.modifierHolder, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
