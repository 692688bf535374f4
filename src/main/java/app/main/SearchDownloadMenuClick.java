/*
 * Click handler for the popup's search download item: it dismisses the popup first and then passes
 * PopupMenuItem.SEARCH_DOWNLOAD to the popup's listener.
 */
package app.main;

import android.view.View;

public final class SearchDownloadMenuClick implements View.OnClickListener {
    public final MainOperatePopup popup;

    public SearchDownloadMenuClick(MainOperatePopup mainOperatePopup) {
        this.popup = mainOperatePopup;
    }

    @Override
    public final void onClick(View view) {
        MainOperatePopup mainOperatePopup = this.popup;
        mainOperatePopup.dismiss();
        mainOperatePopup.listener.invoke(PopupMenuItem.SEARCH_DOWNLOAD);
    }
}
