package app.callbacks;

import com.android.now.windowcontrol.WindowShowStatus;

import app.download.EventAgent;
import app.floating.model.ItemType;
import app.floating2.FloatingWindowViewModel;
import app.hashing.StringJoiner;

import floating.wrapper.FloatingActions;
import floating.wrapper.FloatingWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of four actions chosen by kind. Kinds 2 and above build log text from target and do not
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
            case 1:
                FloatingActions floatingActions = (FloatingActions) target;
                // The click is logged before any item is chosen, so it is counted on both paths.
                EventAgent.logEvent("float_window_longpress_lishi_click", FloatingWrapper.buildAnalyticsBundle());
                // With no profile, the long-press opens how-to-use instead of history.
                if (!FloatingWindowViewModel.hasAnyProfile()) {
                    floatingActions.onItemSelected.invoke(ItemType.TYPE_HOW_TO_USE, ItemType.TYPE_LONG_PRESS, Boolean.TRUE);
                } else {
                    floatingActions.onItemSelected.invoke(ItemType.TYPE_HISTORY, ItemType.TYPE_LONG_PRESS, Boolean.TRUE);
                }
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
