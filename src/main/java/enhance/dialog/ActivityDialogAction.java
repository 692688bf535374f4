/*
 * No-argument action whose behavior is chosen by kind, and whose two stored objects must match
 * that kind. Kind 0 passes the SKU held in a MutableState to a callback. Kind 1 shows a
 * notification for an activity and then runs each queued launcher. Any other kind returns a
 * message built from a captured request URL and an exception message.
 */
package enhance.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;

import strings.StringFormatter;
import app.notification.NotificationHelper;
import app.paywall.model.SkuInfo;
import app.permission.PendingLaunchers;
import app.webview.CapturedExchange;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import log.LogAction;

public final class ActivityDialogAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityDialogAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The state is read when the action is invoked, not when it is built, so the callback
            // gets the SKU selected at click time.
            case 0:
                ((Function1) this.first).invoke((SkuInfo) ((MutableState) this.second).getValue());
                return Unit.INSTANCE;
            case 1:
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.first;
                PendingLaunchers pendingLaunchers = (PendingLaunchers) this.second;
                // The notification is shown first, then the pending requests run in list order.
                NotificationHelper.INSTANCE.show(appCompatActivity, appCompatActivity.getClass(), false, new LogAction(1));
                for (Function0 pending : (ArrayList<Function0>) (ArrayList) pendingLaunchers.getPendingRequests()) {
                    pending.invoke();
                }
                return Unit.INSTANCE;
            default:
                // This branch returns the formatted String rather than Unit; the exception message
                // is passed to the formatter as it is, even if it is null.
                return StringFormatter.format("[", ((CapturedExchange) this.first).url, "] toolzu parse exception: ", ((Throwable) this.second).getMessage());
        }
    }
}
