/*
 * Click handler for the already-exists popup. It closes the popup, logs the click event with no
 * parameters and opens the download history screen from the popup's context.
 */
package app.dialog;

import android.view.View;

import app.analytics.Analytics;
import app.download.EventAgent;

import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final AlreadyExistPopup popup;

    public HistoryClickListener(AlreadyExistPopup alreadyExistPopup) {
        this.popup = alreadyExistPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlreadyExistPopup popup = this.popup;
        // The dismiss call comes before logging and navigation, so it has already run if either
        // later call throws.
        popup.dismiss();
        EventAgent logger = EventAgent.INSTANCE;
        Analytics.logEvent("link_ready_exist_popup_click", null);
        DownloadHistoryActivity.Launcher.start(popup.getContext(), 6, null);
    }
}
