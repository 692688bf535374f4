package app.download.cache;

import downloader.core.ProgressTimer;
import androidx.media3.datasource.cache.CacheWriter;

/**
 * Holds the state for progress reporting of one request spec.
 *
 * Call {@link #onProgress(long, long, long)} every time we have a data chunk
 */
public final class ProgressReporter implements CacheWriter.ProgressListener {

    public final DownloadTaskInfo task;
    public final int index;
    public final int taskIndex;
    public final long contentLength;

    /**
     *
     * @param task       the current download task
     * @param index      the id of the request spec
     * @param taskIndex  the id of the task (used for progress callback)
     * @param contentLength the total content length, used when greater than zero
     */
    public ProgressReporter(DownloadTaskInfo task, int index, int taskIndex, long contentLength) {
        this.task = task;
        this.index = index;
        this.taskIndex = taskIndex;
        this.contentLength = contentLength;
    }

    /**
     * Adds the chunk to the downloaded bytes and passes the progress on to the
     * listener, at most every 50 ms unless the spec is complete.
     *
     * @param requestLength the requested length (in bytes) of the spec
     * @param bytesCached   the bytes of the spec cached so far
     * @param bytesDelta    the amount (in bytes) read in the last read chunk
     */
    @Override
    public final void onProgress(long requestLength, long bytesCached, long bytesDelta) {
        final DownloadTaskInfo task = this.task;
        // Finished only when the request length is known (at least 1) and is fully cached; a
        // length of 0 never counts as finished.
        boolean finished = 1L <= requestLength && requestLength <= bytesCached;
        // Bytes are counted for every chunk, whether or not a report fires.
        task.bytesDownloaded += bytesDelta;
        ProgressTimer timer = task.progressTimer;
        final ProgressUpdater update = new ProgressUpdater(
                task,
                this.index,
                requestLength,
                bytesCached,
                this.contentLength,
                this.taskIndex,
                bytesDelta);
        long currentTimeMillis = System.currentTimeMillis();
        // The first chunk starts the timer.
        if (timer.startTime <= 0L) {
            timer.startTime = currentTimeMillis;
        }
        long elapsed = currentTimeMillis - timer.startTime;
        // lastTime is set only when a report fires, so this measures the gap since the previous
        // report, not since the previous chunk.
        long sinceLast = currentTimeMillis - timer.lastTime;
        // && binds before ||, so a finished spec reports once any time has elapsed. Otherwise a
        // report needs a gap of at least 50 ms.
        if (finished && elapsed > 0L || sinceLast >= 50L) {
            timer.lastTime = currentTimeMillis;
            update.invoke(elapsed);
        }
    }
}
