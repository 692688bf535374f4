/*
 * Applies a setting choice only when allowed. An item that is already checked is left alone, a
 * plain item goes straight to action, and an item with the VIP icon goes to action only if
 * condition returns true. condition is called only in that VIP case.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConditionalInvoker implements Function0 {

    public final DownloadSettingItem item;
    public final Function0 condition;
    public final Function1 action;

    public ConditionalInvoker(DownloadSettingItem downloadSettingItem, Function0 function0, Function1 function1) {
        this.item = downloadSettingItem;
        this.condition = function0;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DownloadSettingItem downloadSettingItem = this.item;
        if (!downloadSettingItem.isChecked()) {
            if (!downloadSettingItem.getNeedVipIcon()) {
                this.action.invoke(downloadSettingItem);
            } else if (((Boolean) this.condition.invoke()).booleanValue()) {
                this.action.invoke(downloadSettingItem);
            }
        }
        return Unit.INSTANCE;
    }
}
