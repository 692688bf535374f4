/*
 * Click listener whose kind chooses between two actions on the held activity: kind 0 opens the
 * purchase screen from a MainActivity with the source tag home_icon, and any other kind asks a
 * SetPhotoWallpaperActivity to set the wallpaper for the "home" target from its own linkInfo.
 */
package app.main;

import android.view.View;

import com.synerix.android.downloads.db.LinkInfo;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

public final class ActivityShortcutClick implements View.OnClickListener {
    public final int kind;
    public final BaseCompatActivity activity;

    public ActivityShortcutClick(BaseCompatActivity baseCompatActivity, int i) {
        this.kind = i;
        this.activity = baseCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BaseCompatActivity baseCompatActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) baseCompatActivity;
                PurchaseActivity.PurchaseLauncher.INSTANCE.launch(mainActivity, "home_icon", null, null);
                return;
            default:
                // Any kind other than 0 needs a SetPhotoWallpaperActivity here, or the cast
                // throws.
                SetPhotoWallpaperActivity setPhotoWallpaperActivity = (SetPhotoWallpaperActivity) baseCompatActivity;
                LinkInfo linkInfo = setPhotoWallpaperActivity.linkInfo;
                // linkInfo is read from the activity at click time, so a click before it is set
                // does nothing rather than failing.
                if (linkInfo != null) {
                    setPhotoWallpaperActivity.setWallpaper("home", linkInfo);
                    return;
                }
                return;
        }
    }
}
