package app.purchase.ui;

public final class StateValueLambdaD implements w40.a_2 {
    public final w40.l_2 $callback;
    public final androidx.compose.runtime.w1_2 $state$delegate;

    public StateValueLambdaD(androidx.compose.runtime.w1_2 stateDelegate, w40.l_2 callback) {
        this.$callback = callback;
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke() {
        // The state is read when this runs, not when it was built. With no selection, the callback
        // receives null.
        app.paywall.model.SkuPackageBean selected = (app.paywall.model.SkuPackageBean) this.$state$delegate.getValue();
        this.$callback.invoke(selected != null ? selected.productId : null);
        return h40.d0_2.a;
    }
}
