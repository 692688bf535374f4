/*
 * Draws the FeatureRow composable for one BenefitDescItem, using the composer passed to invoke.
 */
package app.purchase.ui;

public final class DataLambdaF implements kotlin.jvm.functions.Function2 {
    public final app.paywall.model.BenefitDescItem data;

    /**
     * The changed argument is not stored. Each call builds its flags from the constant 1 instead.
     */
    public DataLambdaF(app.paywall.model.BenefitDescItem data, int changed) {
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument is cast and null-checked, then ignored. A null or non-Integer
        // argument throws before FeatureRow runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.purchase.ui.PaywallKt.FeatureRow(this.data, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
