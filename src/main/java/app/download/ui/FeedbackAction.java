/*
 * When invoked, hands a stored task and view to the downloader service's feedback call, then
 * returns Unit.
 */
package app.download.ui;

import android.view.View;

import com.synerix.android.downloader.downloading.DownloadingHistoryService;
import com.synerix.android.downloader.downloading.IDownloaderService;
import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class FeedbackAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ View view;

    public /* synthetic */ FeedbackAction(LoadingTask loadingTask, View view) {
        this.task = loadingTask;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The service is looked up on every invocation rather than at construction, so the one
        // current at click time receives the call.
        IDownloaderService downloaderService = DownloadingHistoryService.INSTANCE.getDownloaderService();
        LoadingTask task = this.task;
        View view = this.view;
        downloaderService.feedback(task, view);
        return kotlin.Unit.INSTANCE;
    }
}
