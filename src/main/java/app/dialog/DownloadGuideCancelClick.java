/*
 * Click handler for the download guide's cancel button: it logs the cancel event and then
 * dismisses the dialog without running any download.
 */
package app.dialog;

import android.view.View;

import app.download.EventAgent;

public final class DownloadGuideCancelClick implements View.OnClickListener {
    public final DownloadGuideDialog dialog;

    public DownloadGuideCancelClick(DownloadGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EventAgent logger = EventAgent.INSTANCE;
        EventAgent.logEvent("download_guide_dialog_cancel", null);
        this.dialog.dismiss();
    }
}
