package app.download.cache;

import com.applovin.impl.sdk.p0_2;

import functions.Function0;

/**
 * Lazy log message for a failed attempt.
 */
public final class RetryFailedMessage implements Function0 {
    public final int $attempt;
    public final DownloadTaskInfo $info;

    public RetryFailedMessage(int i, DownloadTaskInfo downloadTaskInfo) {
        this.$attempt = i;
        this.$info = downloadTaskInfo;
    }

    @Override
    public final Object invoke() {
        // Carries no thread name, unlike the start and success messages.
        return p0_2.b(this.$attempt, this.$info.maxRetries, "cacheWithRetry(", "/", ") failed, will retry");
    }
}
