/*
 * Adapts the view model's dismissDialog call to a no-argument action that returns Unit. Each
 * invocation forwards straight to the controller captured at construction.
 */
package app.purchase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerDismissAction implements Function0 {
    public final AdFreeExpiredViewModel $controller;

    public ControllerDismissAction(AdFreeExpiredViewModel adFreeExpiredViewModel) {
        this.$controller = adFreeExpiredViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$controller.dismissDialog();
        return Unit.INSTANCE;
    }
}
