/*
 * Lazily builds a retry-success message the same way as RetryStartMessage, differing only in the
 * trailing text passed to AppendUtil.appendIntThenText.
 */
package app.download.cache;


import app.format.AppendUtil;

import kotlin.jvm.functions.Function0;

public final class RetrySuccessMessage implements Function0 {
    public final int $attempt;
    public final DownloadTaskInfo $info;

    public RetrySuccessMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$attempt = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        // The thread name is that of the thread calling invoke.
        return AppendUtil.appendIntThenText(") success", new StringBuilder().append("[").append(Thread.currentThread().getName()).append("]cacheWithRetry(").append(this.$attempt).append("/"), this.$info.maxRetries);
    }
}
