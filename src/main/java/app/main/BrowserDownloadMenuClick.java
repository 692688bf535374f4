/*
 * Click handler for the popup's browser download item: it dismisses the popup first and then
 * passes PopupMenuItem.BROWSER_DOWNLOAD to the popup's listener.
 */
package app.main;

import android.view.View;

public final class BrowserDownloadMenuClick implements View.OnClickListener {
    public final MainOperatePopup popup;

    public BrowserDownloadMenuClick(MainOperatePopup mainOperatePopup) {
        this.popup = mainOperatePopup;
    }

    @Override
    public final void onClick(View view) {
        MainOperatePopup mainOperatePopup = this.popup;
        mainOperatePopup.dismiss();
        mainOperatePopup.listener.invoke(PopupMenuItem.BROWSER_DOWNLOAD);
    }
}
