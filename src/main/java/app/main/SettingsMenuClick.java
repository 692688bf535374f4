/*
 * Click handler for the popup's settings item: it dismisses the popup first and then passes
 * PopupMenuItem.SETTINGS to the popup's listener.
 */
package app.main;

import android.view.View;

public final class SettingsMenuClick implements View.OnClickListener {
    public final MainOperatePopup popup;

    public SettingsMenuClick(MainOperatePopup mainOperatePopup) {
        this.popup = mainOperatePopup;
    }

    @Override
    public final void onClick(View view) {
        MainOperatePopup mainOperatePopup = this.popup;
        mainOperatePopup.dismiss();
        mainOperatePopup.listener.invoke(PopupMenuItem.SETTINGS);
    }
}
