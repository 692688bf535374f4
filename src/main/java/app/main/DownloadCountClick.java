/*
 * Click handler for the home notification banner: it hides the banner on the MainActivity and then
 * runs the notification's action through HomeNotificationHelper.handleAction.
 */
package app.main;

import android.view.View;

import selnevia.instagram.video.downloader.photo.main.HomeNotification;
import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class DownloadCountClick implements View.OnClickListener {
    public final MainActivity activity;
    public final HomeNotification notification;

    public DownloadCountClick(MainActivity mainActivity, HomeNotification homeNotification) {
        this.activity = mainActivity;
        this.notification = homeNotification;
    }

    @Override
    public final void onClick(View view) {
        HomeNotification homeNotification = this.notification;
        MainActivity mainActivity = this.activity;
        // Hiding comes first, so the banner is gone even when handleAction throws and the error is
        // swallowed below.
        mainActivity.hideHomeNotification();
        // Errors from navigation are caught and handed to kotlin.ResultKt.createFailure, so they are not rethrown from
        // onClick.
        try {
            // getNotificationAction is read at click time, not when the listener is built.
            HomeNotification.HomeNotificationHelper.handleAction(mainActivity, homeNotification.getNotificationAction());
        } catch (Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
    }
}
