/*
 * Shared click listener that picks its action from the int kind fixed at construction and applies
 * it to the activity it holds: kind 0 logs member_center_show and opens MemberCenterActivity from
 * a MainActivity, and any other kind finishes a SetPhotoWallpaperActivity.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.download.EventAgent;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

public final class ActivityNavigationClick implements View.OnClickListener {
    public final int kind;
    public final BaseCompatActivity activity;

    public ActivityNavigationClick(BaseCompatActivity baseCompatActivity, int i) {
        this.kind = i;
        this.activity = baseCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BaseCompatActivity baseCompatActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 must be paired with a MainActivity; any other BaseCompatActivity fails
                // this cast with ClassCastException when clicked.
                MainActivity mainActivity = (MainActivity) baseCompatActivity;
                EventAgent.logEvent("member_center_show", null);
                mainActivity.startActivity(new Intent(mainActivity, MemberCenterActivity.class));
                return;
            // Every kind except 0 reaches here, so each of those kinds needs a
            // SetPhotoWallpaperActivity.
            default:
                ((SetPhotoWallpaperActivity) baseCompatActivity).finish();
                return;
        }
    }
}
