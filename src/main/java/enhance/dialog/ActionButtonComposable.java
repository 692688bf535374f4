/*
 * Renders PremiumScreen for an AiCountPurchaseDialog, passing it the dialog's title resource and
 * two callbacks built from the dialog. Each callback is cached in the composer's remembered slots.
 * A callback is rebuilt only when the dialog instance changes or its slot is still empty, so
 * recompositions reuse the same function objects. The two remember reads happen in a fixed order,
 * and the slot table relies on that order to match each cached value to its call.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;

import app.callbacks.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reward.RewardFunctionTwo;

public final class ActionButtonComposable implements Function2 {
    public final AiCountPurchaseDialog actions;

    public ActionButtonComposable(AiCountPurchaseDialog aiCountPurchaseDialog) {
        this.actions = aiCountPurchaseDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless the low two bits of the changed flags equal 2. For example, flags 2
        // give 2 & 3 == 2, so with bit 0 clear the group may be skipped, while flags 3 make it
        // run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AiCountPurchaseDialog aiCountPurchaseDialog = this.actions;
            int i = aiCountPurchaseDialog.titleRes;
            boolean changed = composer.changed(aiCountPurchaseDialog);
            Object rememberedValue = composer.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            // The handler is rebuilt when the dialog changed or the slot is empty, so a new dialog
            // never gets handlers bound to the old one.
            if (changed || rememberedValue == obj3) {
                rememberedValue = new ActionHandler(aiCountPurchaseDialog, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            boolean changed2 = composer.changed(aiCountPurchaseDialog);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == obj3) {
                rememberedValue2 = new RewardFunctionTwo(aiCountPurchaseDialog, 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The trailing 0 gives no changed-state information for the arguments, so
            // PremiumScreen checks them itself.
            PremiumScreenKt.PremiumScreen(i, function1, (Function0) rememberedValue2, composer, 0);
        } else {
            // This path is reached only when skipping; it jumps past the group so the UI emitted
            // earlier stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
