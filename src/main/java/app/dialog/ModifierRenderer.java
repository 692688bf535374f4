/*
 * Compose restart callback that redraws ReminderComposablesKt.showReminderLottie with the captured
 * Modifier, taking the Composer from its first argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public ModifierRenderer(androidx.compose.ui.Modifier modifier, int defaultValue) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        // The flags start from 7 here, not from 1 as in most of the sibling renderers.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ReminderComposablesKt.showReminderLottie(this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
