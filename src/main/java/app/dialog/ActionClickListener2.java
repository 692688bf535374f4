/*
 * Routes one view click to one of three screens, chosen by the kind number fixed at construction,
 * with target cast to the type that kind expects. Kind 0 treats target as a ConfirmDialog, kind 1
 * as MainActivity, and any other kind as SetPhotoWallpaperActivity. A target that does not match
 * its kind fails with ClassCastException only when the view is clicked.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.synerix.android.downloads.db.LinkInfo;

import app.core.AppLauncher;
import app.download.EventAgent;
import app.events.GuideType;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ConfirmDialog dialog = (ConfirmDialog) obj;
                // The dialog's OK listener is optional; when present it gets the dialog and which
                // = -2, and the dialog is dismissed whether or not a listener was set.
                DialogInterface.OnClickListener onClickListener = dialog.getOnOkClick();
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, -2);
                }
                dialog.dismiss();
                return;
            case 1:
                MainActivity activity = (MainActivity) obj;
                EventAgent.logEvent("home_open_ins_click", null);
                AppLauncher.openInstagramFrom(activity, GuideType.HOME_TOP_ICON, null);
                return;
            default:
                SetPhotoWallpaperActivity wallpaperActivity = (SetPhotoWallpaperActivity) obj;
                // With no linkInfo loaded the click does nothing; otherwise the wallpaper is
                // applied with the "home" target.
                LinkInfo linkInfo = wallpaperActivity.linkInfo;
                if (linkInfo != null) {
                    wallpaperActivity.setWallpaper("home", linkInfo);
                }
                return;
        }
    }
}
