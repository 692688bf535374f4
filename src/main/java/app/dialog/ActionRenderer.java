/*
 * Compose restart callback that redraws the reminder dialog. It takes the Composer from its first
 * argument and calls ReminderComposablesKt.showReminderDialog with the captured onAction.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    public final Function0 onAction;

    public ActionRenderer(int defaultValue, Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        // The flags come from updateChangedFlags(1) and go in as the dialog's changed argument.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderComposablesKt.showReminderDialog(this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
