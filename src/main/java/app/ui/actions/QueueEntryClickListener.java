/*
 * Opens the downloading screen when the queue entry in the download history fragment is clicked,
 * logging a click event first.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.download.EventAgent;

import com.synerix.android.downloader.downloading.DownloadingActivity;

public final class QueueEntryClickListener implements View.OnClickListener {
    public final DownloadHistoryFragment fragment;

    public QueueEntryClickListener(DownloadHistoryFragment downloadHistoryFragment) {
        this.fragment = downloadHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadHistoryFragment downloadHistoryFragment = this.fragment;
        // The event is logged before the context check, so it is recorded even when no screen
        // opens.
        EventAgent.logEvent("download_history_queue_entry_click", null);
        // getContext returns null when the fragment is not attached. In that case nothing is
        // started.
        Context context = downloadHistoryFragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, (Class<?>) DownloadingActivity.class));
        }
    }
}
