/*
 * Lazily builds a message about the start of a cache write from a DataSpec and the task's canceled
 * flag.
 */
package app.download.cache;

import androidx.media3.datasource.DataSpec;

import kotlin.jvm.functions.Function0;

public final class CacheWriteStartMessage implements Function0 {
    public final DownloadTaskInfo $info;
    public final DataSpec $source;

    public CacheWriteStartMessage(DataSpec dataSpec, DownloadTaskInfo downloadTaskInfo) {
        this.$source = dataSpec;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        DataSpec dataSpec = this.$source;
        // The flag is read when invoke runs, so the text shows its value at that moment, not at
        // construction.
        boolean z = this.$info.canceled;
        StringBuilder sb = new StringBuilder("MediaXDownloaderCore start write cache : ");
        sb.append(dataSpec);
        sb.append(" canceled: ");
        sb.append(z);
        return sb.toString();
    }
}
