/*
 * A click listener with two modes set by kind. Kind 0 forwards the click to a ConfirmDialog's
 * cancel listener with which = -1. It does not dismiss the dialog itself, so the dialog stays open
 * unless that listener closes it. Any other kind applies the loaded image as wallpaper to the home
 * and lock screens together.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.synerix.android.downloads.db.LinkInfo;

import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

public final class DialogOrLockClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogOrLockClickListener(Object obj, int kind) {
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
                DialogInterface.OnClickListener onClickListener = dialog.getOnCancelClick();
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, -1);
                    return;
                }
                return;
            default:
                // Without linkInfo the click is ignored. The "home_lock" target is what sets this
                // apart from ActionClickListener2, which passes "home".
                SetPhotoWallpaperActivity wallpaperActivity = (SetPhotoWallpaperActivity) obj;
                LinkInfo linkInfo = wallpaperActivity.linkInfo;
                if (linkInfo != null) {
                    wallpaperActivity.setWallpaper("home_lock", linkInfo);
                }
                return;
        }
    }
}
