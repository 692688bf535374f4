package app.purchase.ui;

/**
 * Renders LoadingAndRetry with no captured state. The Integer's value is ignored, and a
 * non-Integer argument throws ClassCastException.
 */
public final class PreviewLambdaA implements w40.p_2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        app.purchase.ui.PremiumScreenKt2.LoadingAndRetry(composer, androidx.compose.runtime.t2_2.b(1));
        return h40.d0_2.a;
    }
}
