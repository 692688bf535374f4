/*
 * Wraps one target and a selector so they can be passed around as a no-argument Kotlin function.
 * invoke casts the target to the type its branch needs, then either returns a static helper's
 * result or runs an action and returns Unit.
 */
package app.callbacks2;

import com.inmobi.media.cm_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dialog2.DownloadFailedTipDialogViewModel;

/**
 * Runs one of several actions selected by {@code kind}.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public Object invoke() {
        int localKind = this.kind;
        Object localTarget = this.target;
        switch(localKind) {
            case 0: {
                return cm_2.k((cm_2) localTarget);
            }
            case 1: {
                ((Function0) localTarget).invoke();
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 lands here, so the target must then be a
            // DownloadFailedTipDialogViewModel or the cast throws ClassCastException.
            default: {
                ((DownloadFailedTipDialogViewModel) localTarget).dismissTip();
                return Unit.INSTANCE;
            }
        }
    }
}
