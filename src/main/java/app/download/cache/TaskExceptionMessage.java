/*
 * Lazily builds a message with the caught throwable's simple class name and the task's uriString,
 * leaving out the throwable's own message and stack trace.
 */
package app.download.cache;


import kotlin.jvm.functions.Function0;

public final class TaskExceptionMessage implements Function0 {
    public final Throwable $e;
    public final DownloadTaskInfo $info;

    public TaskExceptionMessage(Throwable th, DownloadTaskInfo downloadTaskInfo) {
        this.$e = th;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        return "ParallelCacheWriter catch " + this.$e.getClass().getSimpleName() + "(" + this.$info.uriString + ")";
    }
}
