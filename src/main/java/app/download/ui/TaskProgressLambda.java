package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import com.synerix.android.downloader.downloading.data.LoadingTask;

/**
 * Renders TaskContent for the stored modifier and task, with flags from 1. The constructor's int
 * is not kept.
 */
public final /* synthetic */ class TaskProgressLambda implements w40.p_2 {
    public final /* synthetic */ d_2 modifier;
    public final /* synthetic */ LoadingTask task;

    public /* synthetic */ TaskProgressLambda(d_2 modifier, LoadingTask loadingTask, int i) {
        this.modifier = modifier;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.TaskContent(this.modifier, this.task, composer, changed);
        return h40.d0_2.a;
    }
}
