package app.purchase.ui;

/**
 * Re-calls PurchaseCard with the captured modifier, model and callbacks.
 */
public final class ModelLambdaC implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final app.purchase.screens.AdFreeViewModel model;
    public final w40.l_2 onClick;
    public final w40.a_2 onDismiss;

    public ModelLambdaC(androidx.compose.ui.d_2 modifier, app.purchase.screens.AdFreeViewModel model, w40.l_2 onClick, w40.a_2 onDismiss, int changed) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags always come from 1. The changed value given to the constructor is not kept.
        int changedFlags = androidx.compose.runtime.t2_2.b(1);
        app.purchase.ui.PaywallKt.PurchaseCard(this.modifier, this.model, this.onClick, this.onDismiss, composer, changedFlags);
        return h40.d0_2.a;
    }
}
