/*
 * Holds four deferred actions behind one Function0. Kind 0 and any kind other than 1 or 2 build
 * log text, kind 1 finishes a PrivacyActivity, and kind 2 runs a held callback. The constructor
 * takes the argument first and the kind second. arg must match the cast its kind uses, or invoke
 * throws ClassCastException.
 */
package app.core;

import android.app.Activity;

import selnevia.instagram.video.downloader.photo.settings.PrivacyActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState;

public final class ActivityPausedLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ActivityPausedLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return "onActivityPaused:  activity: " + ((Activity) arg);
            case 1:
                BaseCompatActivity privacyActivity = (PrivacyActivity) arg;
                privacyActivity.finish();
                // Action branches return kotlin.Unit.INSTANCE rather than null, which matches the
                // Unit return of a Kotlin lambda.
                return kotlin.Unit.INSTANCE;
            case 2:
                ((kotlin.jvm.functions.Function0) arg).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return "addLoginFreeCompleteTimes success: " + ((WelfareLoginFreeState) arg);
        }
    }
}
