/*
 * Handles a string result by first hiding the view model's dialog and then passing the string to
 * the dismiss callback. Setting the showing flag to false first means anything the callback
 * triggers already sees the dialog as hidden.
 */
package app.purchase.ui;

import app.purchase.screens.VipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetAndNotifyAction implements Function1 {
    public final VipViewModel $state;
    public final Function1 $onDismiss;

    public ResetAndNotifyAction(VipViewModel vipViewModel, Function1 function1) {
        this.$state = vipViewModel;
        this.$onDismiss = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, before any state changes.
        String it = (String) obj;
        kotlinx.coroutines.flow.MutableStateFlow showingDialog = this.$state.getShowingDialog();
        showingDialog.setValue(Boolean.FALSE);
        Function1 function1 = this.$onDismiss;
        function1.invoke(it);
        return Unit.INSTANCE;
    }
}
