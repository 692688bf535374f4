package app.callbacks;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;

import app.hashing.StringJoiner;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three actions chosen by kind. Kinds 2 and above build log text from target and do not
 * change state.
 */
public final class ActionDispatcherN implements Function0 {
    public final int kind;
    public final Object target;

    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                return "bindFcmToken: token=" + (String) target;
            default:
                // A target that is not a WindowShowStatus throws ClassCastException.
                return StringJoiner.joinStrings(((WindowShowStatus) target).getWindowType(), " checkDailyValidDurationMin:true|today not show, no need to check");
        }
    }

    public ActionDispatcherN(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
