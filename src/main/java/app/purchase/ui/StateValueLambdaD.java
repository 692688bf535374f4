/*
 * Passes the product id of the SkuPackageBean currently held in a Compose MutableState to a
 * one-argument callback. The state is read at call time, not at construction.
 */
package app.purchase.ui;

public final class StateValueLambdaD implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final androidx.compose.runtime.MutableState $state$delegate;

    public StateValueLambdaD(androidx.compose.runtime.MutableState stateDelegate, kotlin.jvm.functions.Function1 callback) {
        this.$callback = callback;
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke() {
        // The cast throws if the state holds anything other than a SkuPackageBean or null.
        app.paywall.model.SkuPackageBean selected = (app.paywall.model.SkuPackageBean) this.$state$delegate.getValue();
        // With no selection the callback still runs, and gets null as the id.
        this.$callback.invoke(selected != null ? selected.getProductId() : null);
        return kotlin.Unit.INSTANCE;
    }
}
