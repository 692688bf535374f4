/*
 * Lazily builds a cancellation message naming the task's uriString, so the text is assembled only
 * when invoke is called, not at construction.
 */
package app.download.cache;


import kotlin.jvm.functions.Function0;

public final class AllJobsCanceledMessage implements Function0 {
    public final DownloadTaskInfo $info;

    public AllJobsCanceledMessage(DownloadTaskInfo downloadTaskInfo) {
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        return "ParallelCacheWriter all jobs are canceled(" + this.$info.uriString + ")";
    }
}
