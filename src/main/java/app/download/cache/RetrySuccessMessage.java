package app.download.cache;

import androidx.datastore.preferences.protobuf.h_2;

import app.format.AppendUtil;

import functions.Function0;

/**
 * Lazy log message for a successful attempt, built from the attempt count and maxRetries.
 */
public final class RetrySuccessMessage implements Function0 {
    public final int $attempt;
    public final DownloadTaskInfo $info;

    public RetrySuccessMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$attempt = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        return AppendUtil.appendIntThenText(") success", h_2.b(this.$attempt, "[", Thread.currentThread().getName(), "]cacheWithRetry(", "/"), this.$info.maxRetries);
    }
}
