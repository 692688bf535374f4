/*
 * Callback whose kind picks the effect: 0 runs target as a Function0, 1 hands a RewardDialog to
 * BackgroundExecutor.run, and any other kind returns log text listing the record ids.
 */
package app.callbacks;

import java.util.List;

import app.executor.BackgroundExecutor;
import reward.RewardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryIdsLogger implements Function0 {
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
                BackgroundExecutor.run((RewardDialog) target);
                return Unit.INSTANCE;
            default:
                // The list's toString is appended, so an ArrayList of 3 and 5 gives
                // "historyRecordIds: [3, 5]".
                return "historyRecordIds: " + (List) target;
        }
    }

    public HistoryIdsLogger(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
