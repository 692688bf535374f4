/*
 * Runnable that opens the batch download screen for one id. First it upserts an entry keyed by
 * that id, with the other fields null, into the timeline database's user map. Then it starts
 * BatchDownloadActivity with the UP_DETAIL source.
 */
package app.download2;

import android.app.Activity;

import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import java.util.HashMap;

import app.batchdownload.DownloadSource;
import share.ShareHelper;
import app.timeline.TimelineManager;
import app.timeline2.InsUpUser;

public final class BatchDownloadRunnable implements Runnable {
    public final String taskId;
    public final Activity activity;

    /**
     * Parameters come as activity then id, the reverse of the field order.
     */
    public BatchDownloadRunnable(Activity activity, String taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InsTimelineDatabase insTimelineDatabase = TimelineManager.INSTANCE.getDatabase();
        HashMap<String, InsUpUser> users = insTimelineDatabase.upUserMap;
        String str = this.taskId;
        // The map update runs before the launch, so the activity starts only after upsertUser has
        // returned.
        ShareHelper.INSTANCE.upsertUser(users, str, null, null, null);
        int flags = BatchDownloadActivity.DEFAULT_FLAGS;
        DownloadSource source = DownloadSource.UP_DETAIL;
        BatchDownloadActivity.Launcher.start(this.activity, str, source);
    }
}
