/*
 * Renders the TaskStatusText composable for one stored task with a stored modifier.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskThumbnailLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;

    public /* synthetic */ TaskThumbnailLambda(Modifier modifier, LoadingTask loadingTask, int i) {
        this.modifier = modifier;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags start from the fixed value 1 on every call. The second argument must be a non-null
        // Integer for its unboxing to succeed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.TaskStatusText(this.modifier, this.task, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
