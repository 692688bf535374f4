package app.purchase.ui;

/**
 * Renders RetainScreen with no captured state. A non-Integer second argument throws
 * ClassCastException.
 */
public final class PreviewLambdaC implements w40.p_2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        app.purchase.ui.RetainScreenKt.RetainScreen(composer, androidx.compose.runtime.t2_2.b(1));
        return h40.d0_2.a;
    }
}
