/*
 * Applies one progress report for a single request spec. Given elapsed milliseconds, it may
 * refresh the task's speed, replaces that spec's entry in the shared progress map, totals
 * requested and cached bytes over all specs, and notifies the listener. ProgressReporter creates
 * one per chunk and invokes it only when its time gate allows.
 */
package app.download.cache;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import download.progress.SpecProgressInfo;

import downloader.core.DownloadListener;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressUpdater implements Function1 {
    public final long bytesCached;
    public final long contentLength;
    public final long deltaBytes_1;
    public final int index;
    public final long requestLength;
    public final DownloadTaskInfo task;
    public final int taskIndex_1;

    /**
     * Parameters bind by position, not by name: the first is the task, the fourth is stored as
     * bytesCached, the fifth as contentLength and the int sixth as taskIndex_1.
     */
    public ProgressUpdater(DownloadTaskInfo taskIndex, int i, long j, long contentLength, long j2, int bytesCached, long deltaBytes) {
        this.task = taskIndex;
        this.index = i;
        this.requestLength = j;
        this.bytesCached = contentLength;
        this.contentLength = j2;
        this.taskIndex_1 = bytesCached;
        this.deltaBytes_1 = deltaBytes;
    }

    @Override
    public final Object invoke(Object obj) {
        long jLongValue = (Long) obj;
        DownloadTaskInfo downloadTask = this.task;
        // Speed is bytes per second and is recomputed only after at least 100 ms, so 500000 bytes
        // over 250 ms gives 2000000; below 100 ms the previous speed stays.
        if (jLongValue >= 100) {
            downloadTask.speed = (downloadTask.bytesDownloaded * 1000) / jLongValue;
        }
        ConcurrentHashMap progressMap = downloadTask.progressMap;
        DownloadListener listener = downloadTask.listener;
        int index = this.index;
        Integer numValueOf = Integer.valueOf(index);
        SpecProgressInfo specProgressInfo = (SpecProgressInfo) progressMap.get(index);
        long requestLength = this.requestLength;
        long bytesCached = this.bytesCached;
        // A new entry always replaces the old one: an existing entry keeps its own spec index, and
        // a missing one takes this index.
        SpecProgressInfo specProgressInfoCopy = specProgressInfo != null ? new SpecProgressInfo(specProgressInfo.getSpecIndex(), requestLength, bytesCached) : new SpecProgressInfo(index, requestLength, bytesCached);
        progressMap.put(numValueOf, specProgressInfoCopy);
        // The snapshot is taken after the put, so the totals below include this spec's latest
        // numbers.
        Collection list = (Collection) CollectionsKt.toList((Iterable) progressMap.values());
        long jLongValue2 = this.contentLength;
        Long lValueOf = Long.valueOf(jLongValue2);
        if (jLongValue2 <= 0) {
            lValueOf = null;
        }
        // Total length: the known content length, else the sum of all requested spec lengths
        long j;
        if (lValueOf != null) {
            j = lValueOf.longValue();
        } else {
            j = 0;
            for (SpecProgressInfo specProgressInfo2 : (Collection<SpecProgressInfo>) list) {
                j += specProgressInfo2.getRequestLength();
            }
        }
        long j2 = 0;
        for (SpecProgressInfo specProgressInfo3 : (Collection<SpecProgressInfo>) list) {
            j2 += specProgressInfo3.getBytesCached();
        }
        // onProgress fires only once the cached total reaches the expected total, as with
        // contentLength 2000 and specs cached 1200 and 800; a total of 0 never fires.
        if (1 <= j && j <= j2) {
            if (listener != null) {
                listener.onProgress(this.taskIndex_1, downloadTask.uriString, downloadTask.taskId, downloadTask.speed);
            }
        }
        // onStatistics goes out on every call, complete or not, together with the live map.
        if (listener != null) {
            listener.onStatistics(j, j2, this.deltaBytes_1, downloadTask.speed, downloadTask.taskId, downloadTask.uriString, progressMap);
        }
        return Unit.INSTANCE;
    }
}
