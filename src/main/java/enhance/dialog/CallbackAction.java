/*
 * No-argument action that forwards a stored value to a stored callback, with kind choosing how.
 * Kind 0 passes a MoreAction's item, and kind 1 passes the current integer of a State. Any other
 * kind runs a Function0 and then logs an upgrade-continue event carrying the view model's product
 * id.
 */
package enhance.dialog;

import androidx.compose.runtime.State;

import app.compat.ArrayConverter;
import app.download.EventAgent;
import app.more.MoreAction;
import app.purchase.screens.VipUpgradeViewModel;
import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final Object value;

    public CallbackAction(Function function, Object obj, int i) {
        this.kind = i;
        this.callback = function;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke(((MoreAction) obj).item);
                return Unit.INSTANCE;
            case 1:
                ((Function1) obj2).invoke(Integer.valueOf(((Number) ((State) obj).getValue()).intValue()));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) obj2;
                VipUpgradeViewModel vipUpgradeViewModel = (VipUpgradeViewModel) obj;
                // The callback runs before the event is logged, so an exception thrown by the
                // callback prevents the log.
                function0.invoke();
                // product_id is read from the view model's current value at click time.
                EventAgent.logEvent("upgrade_subscription_continue_click", ArrayConverter.convert(new Pair[]{new Pair("product_id", vipUpgradeViewModel.productId.getValue())}));
                return Unit.INSTANCE;
        }
    }
}
