/*
 * Renders the TaskCover composable for one stored task with a stored modifier.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskTitleLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;

    public /* synthetic */ TaskTitleLambda(Modifier modifier, LoadingTask loadingTask, int i) {
        this.modifier = modifier;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are rebuilt from 1 on each call. The modifier and task pass through unchanged,
        // modifier first.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.TaskCover(this.modifier, this.task, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
