/*
 * Opens the playback speed sheet from the music info layout. The click logs music_speed_click,
 * reads the current speed from the activity's player config and shows a SpeedBottomSheet set to
 * that speed.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.compose.TaggedCallback;
import app.core.OrientationUtils;
import app.download.AppUtil;
import app.download.EventAgent;
import app.playcontrol.SpeedBottomSheet;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;

public final class MusicSpeedClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;

    public MusicSpeedClickListener(PreviewLayoutController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MusicInfoLayout.DEFAULT_VALUE;
        EventAgent.logEvent("music_speed_click", null);
        PreviewLayoutController layoutState = this.controller;
        ZenroToActivity activity = layoutState.activity;
        float f = activity.getPlayerConfig().getInstance().getSpeed();
        // The sheet gets the current speed f and a flag for whether the activity is in landscape;
        // its callback is a TaggedCallback bound to the controller.
        SpeedBottomSheet speedBottomSheet = new SpeedBottomSheet(activity, OrientationUtils.INSTANCE.isLandscape(activity), f, new TaggedCallback(layoutState, 2));
        AppUtil.showDialogFragment(speedBottomSheet, activity);
        // After showing the sheet, the controller keeps a reference to it through
        // setExtractDialog.
        layoutState.setExtractDialog(speedBottomSheet);
    }
}
