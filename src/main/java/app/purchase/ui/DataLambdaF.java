package app.purchase.ui;

/**
 * Re-calls FeatureRow for one benefit item. Flags always come from 1, whatever changed value was
 * passed in.
 */
public final class DataLambdaF implements w40.p_2 {
    public final app.paywall.model.BenefitDescItem data;

    public DataLambdaF(app.paywall.model.BenefitDescItem data, int changed) {
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.t2_2.b(1);
        app.purchase.ui.PaywallKt.FeatureRow(this.data, composer, changedFlags);
        return h40.d0_2.a;
    }
}
