/*
 * Lazily builds a message giving the calling thread's name, the new range count, and the task's
 * estimateContentLength and uriString.
 */
package app.download.cache;


import kotlin.jvm.functions.Function0;

public final class RangeCountMessage implements Function0 {
    public final int $count;
    public final DownloadTaskInfo $info;

    public RangeCountMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$count = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        // The name comes from whichever thread calls invoke, which may differ from the thread that
        // created this object.
        String name = Thread.currentThread().getName();
        DownloadTaskInfo downloadTaskInfo = this.$info;
        long j = downloadTaskInfo.estimateContentLength;
        String str = downloadTaskInfo.uriString;
        StringBuilder b = new StringBuilder().append("[").append(name).append("]Set range count to ").append(this.$count).append(", estimateContentLength=");
        b.append(j);
        b.append(", uriString=");
        b.append(str);
        return b.toString();
    }
}
