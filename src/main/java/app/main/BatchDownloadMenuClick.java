/*
 * Click handler for the popup's batch download item: it dismisses the popup first and then passes
 * PopupMenuItem.BATCH_DOWNLOAD to the popup's listener.
 */
package app.main;

import android.view.View;

public final class BatchDownloadMenuClick implements View.OnClickListener {
    public final MainOperatePopup popup;

    public BatchDownloadMenuClick(MainOperatePopup mainOperatePopup) {
        this.popup = mainOperatePopup;
    }

    @Override
    public final void onClick(View view) {
        MainOperatePopup mainOperatePopup = this.popup;
        mainOperatePopup.dismiss();
        mainOperatePopup.listener.invoke(PopupMenuItem.BATCH_DOWNLOAD);
    }
}
