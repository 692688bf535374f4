/*
 * Lazily builds a save-success message from the invoking thread's name, a job id, and the task's
 * uriString and taskId.
 */
package app.download.cache;

import analytics.event.EventPrefix;

import kotlin.jvm.functions.Function0;

import strings.StringBuilders;

public final class SaveSuccessMessage implements Function0 {
    public final DownloadTaskInfo $info;
    public final long $jobId;

    public SaveSuccessMessage(long j, DownloadTaskInfo downloadTaskInfo) {
        this.$jobId = j;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        String name = Thread.currentThread().getName();
        DownloadTaskInfo downloadTaskInfo = this.$info;
        String uriString = downloadTaskInfo.uriString;
        String taskId = downloadTaskInfo.taskId;
        // EventPrefix.build receives the job id with the bracket and thread-name pieces, then
        // StringBuilders.appendAll adds the labelled uriString and taskId.
        return StringBuilders.appendAll(EventPrefix.build(this.$jobId, "[", name, "]onSaveSuccess("), "): uriString=", uriString, ", taskId=", taskId);
    }
}
