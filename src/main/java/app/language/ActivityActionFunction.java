/*
 * Packs three no-argument actions into one Function0, chosen by kind. Kind 0 runs the wrapped
 * Function0, kind 1 makes an AigcHistoryViewModel leave selection mode, and any other value
 * returns the target as a MainActivity. The target's type must match its kind, or the cast throws
 * ClassCastException.
 */
package app.language;

import aigc.history.AigcHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class ActivityActionFunction implements Function0 {
    public final Object target;
    public final int kind;

    public ActivityActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int marker = kind;
        Object target = this.target;
        switch (marker) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((AigcHistoryViewModel) target).exitSelectionMode();
                return Unit.INSTANCE;
            default:
                // This branch returns the activity itself, while cases 0 and 1 return Unit.
                MainActivity activity = (MainActivity) target;
                Object module = MainActivity.instance;
                return activity;
        }
    }
}
