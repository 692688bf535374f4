/*
 * A Function0 whose meaning depends on kind. Kind 0 builds a TaskViewModelFactory from the
 * FileOperationDialog's task, and any other kind finishes the BatchDownloadActivity target.
 * Callers get the factory back in the first case and Unit in the second.
 */
package app.dialog;

import app.home.viewmodel.TaskViewModelFactory;
import kotlin.jvm.functions.Function0;
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity;
import kotlin.Unit;

public final class BatchDownloadProvider implements Function0 {

    public final int kind;
    public final Object target;

    public BatchDownloadProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // A new factory is built on every invoke, from whatever getTaskVO returns at that
                // moment.
                return new TaskViewModelFactory(((FileOperationDialog) obj).getTaskVO());
            default:
                ((BatchDownloadActivity) obj).finish();
                return Unit.INSTANCE;
        }
    }
}
