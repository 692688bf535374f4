/*
 * Chooses by kind among failure log text, running a held callback, notifying a
 * notification-permission fragment's controller, and sending a back press for a
 * VideoEnhanceActivity. Kinds 1 and 3, and any kind outside 0 to 4, reach the default branch, so
 * their arg must be a VideoEnhanceActivity.
 */
package app.core;


import androidx.activity.ComponentActivity;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import app.enhance2.AigcCreditsViewModel;
import app.enhance2.WatchAdClickJob;

import app.permission.NotificationPermissionFragment;

import app.welfare.NotificationCancelListener;
import androidx.lifecycle.ViewModelKt;

public final class FailureLogSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public FailureLogSupplier(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return "onFailure: t: " + ((Throwable) arg);
            case 2:
                ((kotlin.jvm.functions.Function0) arg).invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                NotificationPermissionFragment fragment = (NotificationPermissionFragment) arg;
                NotificationCancelListener listener = fragment.getController();
                // With no controller set, the cancel step is skipped and the branch still returns
                // Unit.
                if (listener != null) {
                    listener.invoke(fragment);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ComponentActivity videoEnhanceActivity = (VideoEnhanceActivity) arg;
                int defaultState = VideoEnhanceActivity.DEFAULT_STATE;
                // Going through the OnBackPressedDispatcher lets registered callbacks handle the
                // press before the activity's default back behaviour.
                videoEnhanceActivity.getOnBackPressedDispatcher().onBackPressed();
                return kotlin.Unit.INSTANCE;
        }
    }
}
