package app.dialog;

import android.view.View;

import analytics.EventLogger;
import app.download.EventAgent;

public final class DownloadGuideConfirmClick implements View.OnClickListener {
    public final DownloadGuideDialog dialog;
    public final w40.a_2 onDownload;

    public DownloadGuideConfirmClick(DownloadGuideDialog dialog, w40.a_2 onDownload) {
        this.dialog = dialog;
        this.onDownload = onDownload;
    }

    @Override
    public final void onClick(View view) {
        EventLogger logger = EventAgent.logger;
        // Logs the event, then dismisses the dialog before the download callback starts.
        EventAgent.logEvent("download_guide_dialog_download", null);
        this.dialog.dismiss();
        this.onDownload.invoke();
    }
}
