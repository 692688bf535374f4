/*
 * Defers save-state log text (kind 0), a held callback (kind 1) or game-claim log text (any other
 * kind) until invoke, and each branch casts arg to the type it needs.
 */
package app.core;

import android.app.Activity;

import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState;

public final class ActivitySaveStateLogger implements kotlin.jvm.functions.Function0 {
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
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return "claimGameTimes success: " + ((WelfareGameState) this.arg);
        }
    }
}
