/*
 * Draws RetainScreen with no captured state. The Integer argument is only cast and null-checked,
 * and the flags always come from the constant 1.
 */
package app.purchase.ui;

public final class PreviewLambdaC implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        app.purchase.ui.RetainScreenKt.RetainScreen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
