package app.core;

import android.app.Activity;

import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState;

/**
 * kind 0 logs the activity, 1 runs the callback in arg, and any other value logs the game state.
 */
public final class ActivitySaveStateLogger implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public ActivitySaveStateLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onActivitySaveInstanceState:  activity: " + ((Activity) this.arg);
            case 1:
                ((w40.a_2) this.arg).invoke();
                return h40.d0_2.a;
            default:
                return "claimGameTimes success: " + ((WelfareGameState) this.arg);
        }
    }
}
