/*
 * Sets the previewed media as the ringtone, subject to the system write-settings permission. After
 * logging ringtone_btn_click with from=preview, it takes the controller's current link info. If
 * that has a local uri, the ringtone is set at once when the app may write system settings;
 * otherwise a permission dialog is queued whose follow-up action opens that uri.
 */
package app.zenroto.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.home.viewmodel.WriteSettingsCancelAction;
import androidx.activity.result.ActivityResultLauncher;
import app.advert.AdvertHelper;
import app.compat.ArrayConverter;
import app.core.WallpaperHelper;
import app.dialog.SystemPermissionDialog;
import app.download.EventAgent;
import app.executor.BackgroundExecutor;
import kotlin.Pair;
import zenroto.OpenUriAction;
import app.zenroto.ui.PreviewLayoutController;

import com.synerix.android.downloads.db.LinkInfo;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;

public final class RingtoneClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;

    public RingtoneClickListener(PreviewLayoutController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MusicInfoLayout.DEFAULT_VALUE;
        Bundle data = ArrayConverter.mapOf(new Pair<>("from", "preview"));
        EventAgent.logEvent("ringtone_btn_click", data);
        PreviewLayoutController layoutState = this.controller;
        ZenroToActivity activity = layoutState.activity;
        LinkInfo currentLinkInfoFrom = layoutState.currentLinkInfo();
        // getClass throws NullPointerException here if the activity is null, before any further
        // work.
        activity.getClass();
        if (currentLinkInfoFrom != null) {
            String localUri = currentLinkInfoFrom.getLocalUri();
            // With no link info or no local uri there is nothing to set, so the click ends
            // silently after the event is logged.
            if (localUri != null) {
                WallpaperHelper.INSTANCE.getClass();
                // Settings.System.canWrite reports whether the app holds write-settings access,
                // which changing the system ringtone requires.
                if (Settings.System.canWrite(activity)) {
                    ActivityResultLauncher<Intent> updateResultLauncher = activity.getWallpaperLauncher();
                    WallpaperHelper.INSTANCE.setRingtone(Uri.parse(localUri), activity, updateResultLauncher);
                    return;
                }
                // Without that access, a SystemPermissionDialog built with a cancel action and an
                // OpenUriAction for the local uri is passed to BackgroundExecutor.execute, and ads
                // are preloaded afterwards.
                BackgroundExecutor.execute(new SystemPermissionDialog(activity, new WriteSettingsCancelAction(), new OpenUriAction(localUri, activity)));
                AdvertHelper.INSTANCE.getClass();
                AdvertHelper.preloadAds();
            }
        }
    }
}
