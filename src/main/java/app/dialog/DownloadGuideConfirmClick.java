/*
 * Click handler for the download guide's download button: it logs the event, dismisses the dialog,
 * then runs the download action given at construction.
 */
package app.dialog;

import android.view.View;

import app.download.EventAgent;

public final class DownloadGuideConfirmClick implements View.OnClickListener {
    public final DownloadGuideDialog dialog;
    public final kotlin.jvm.functions.Function0 onDownload;

    public DownloadGuideConfirmClick(DownloadGuideDialog dialog, kotlin.jvm.functions.Function0 onDownload) {
        this.dialog = dialog;
        this.onDownload = onDownload;
    }

    @Override
    public final void onClick(View view) {
        EventAgent logger = EventAgent.INSTANCE;
        EventAgent.logEvent("download_guide_dialog_download", null);
        // The dialog is dismissed before onDownload runs, so the action starts with the guide
        // already closing.
        this.dialog.dismiss();
        this.onDownload.invoke();
    }
}
