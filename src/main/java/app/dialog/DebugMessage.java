/*
 * Function0 whose result depends on kind. Kind 0 runs a callback, and kind 1 logs an
 * ai_delete_click event, then sets the delete-dialog MutableState to true. Kind 2 builds a message
 * about a failed credit-purchase refresh, and any other kind builds a message naming a download
 * task. Kinds 2 and above return a String; kinds 0 and 1 return Unit.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import app.download.EventAgent;
import app.download4.DownloadTask;
import com.android.billingclient.api.Purchase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugMessage implements Function0 {
    public final Object target;
    public final int kind;

    public DebugMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) target;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState<Boolean> deleteDialogShown = (MutableState<Boolean>) target;
                EventAgent logger = EventAgent.INSTANCE;
                EventAgent.logEvent("ai_delete_click", null);
                deleteDialogShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                Purchase purchase = (Purchase) target;
                return "refreshCreditPurchases failed(purchase=" + purchase + ")";
            }
            default: {
                DownloadTask tasks = (DownloadTask) target;
                // identityHashCode tags the task object so log lines for the same instance can be
                // matched. For example, the message reads "@12345678 " followed by the task's
                // toString.
                return "Flow: successTaskFlow -> @" + System.identityHashCode(tasks) + " " + tasks;
            }
        }
    }
}
