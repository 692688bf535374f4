/*
 * Builds a text line from a download status and a task's media source only when invoked, so the
 * source is read at invoke time and not at construction.
 */
package app.download4;

import app.download3.DownloadStatus;

import kotlin.jvm.functions.Function0;

public final class DownloadStatusMessage implements Function0 {
    public final DownloadStatus status;
    public final DownloadTask task;

    public DownloadStatusMessage(DownloadStatus status, DownloadTask task) {
        this.status = status;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        String taskVo = this.task.getMediaInfo().getSource();
        return "applyDownloadStatus: " + this.status + ",taskVO: " + taskVo;
    }
}
