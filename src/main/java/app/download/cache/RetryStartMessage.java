/*
 * Lazily builds a retry-start message from the invoking thread's name, the attempt number and the
 * task's maxRetries.
 */
package app.download.cache;


import app.format.AppendUtil;

import kotlin.jvm.functions.Function0;

public final class RetryStartMessage implements Function0 {
    public final int $attempt;
    public final DownloadTaskInfo $info;

    public RetryStartMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$attempt = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        // The builder holds the prefix up to the slash, and maxRetries and the closing text go to
        // AppendUtil.appendIntThenText.
        return AppendUtil.appendIntThenText(") start...", new StringBuilder().append("[").append(Thread.currentThread().getName()).append("]cacheWithRetry(").append(this.$attempt).append("/"), this.$info.maxRetries);
    }
}
