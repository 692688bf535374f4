/*
 * Zero-argument Kotlin function that, unless the VIP force-URL flag is true, marks the
 * how-to-download feedback as not to be shown, clears the cached parse for the task's URL, deletes
 * the task and records PARSE_403 under that URL's key.
 */
package app.main;

import app.download.CommonDataStoreUtil;
import app.download3.DownloadManager;
import app.download4.DownloadTask;
import app.download4.TaskSource;
import app.parse.DownloaderSettings;

public final class ParseCacheReset implements kotlin.jvm.functions.Function0 {
    public final boolean $vipForceUrlFlag;
    public final DownloadTask $request;

    public ParseCacheReset(DownloadTask downloadTask, boolean z) {
        this.$vipForceUrlFlag = z;
        this.$request = downloadTask;
    }

    @Override
    public final Object invoke() {
        if (!this.$vipForceUrlFlag) {
            CommonDataStoreUtil commonDataStoreUtil = CommonDataStoreUtil.instance;
            CommonDataStoreUtil.notShowHowToDownloadFeedback.setValue(Boolean.TRUE);
            DownloaderSettings downloaderSettings = DownloaderSettings.INSTANCE;
            DownloadTask downloadTask = this.$request;
            String str = downloadTask.mediaInfo.url;
            // The same key derived from the media URL is used for both the cache removal and the
            // status update, so both act on one entry.
            String key = DownloaderSettings.cacheKey(str);
            // Drop the cached parse result and the task, then record the 403.
            DownloaderSettings.parseCache.remove(key);
            DownloadManager.deleteTask(downloadTask, false);
            DownloaderSettings.updateStatus(key, TaskSource.PARSE_403);
        }
        return kotlin.Unit.INSTANCE;
    }
}
