/*
 * Lazily builds a retry-failure message of the form cacheWithRetry(attempt/maxRetries) failed,
 * reading maxRetries from the task when invoked.
 */
package app.download.cache;


import kotlin.jvm.functions.Function0;

public final class RetryFailedMessage implements Function0 {
    public final int $attempt;
    public final DownloadTaskInfo $info;

    public RetryFailedMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$attempt = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        return "cacheWithRetry(" + this.$attempt + "/" + this.$info.maxRetries + ") failed, will retry";
    }
}
