/*
 * Draws RetainSummary from a captured visibility flag, title and subtitle, using the composer
 * passed to invoke.
 */
package app.purchase.ui;

public final class TextLambdaE implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final java.lang.String title;
    public final java.lang.String subtitle;

    /**
     * The changed argument is not stored, so the flags never depend on it.
     */
    public TextLambdaE(boolean visible, java.lang.String title, java.lang.String subtitle, int changed) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 1. A null or non-Integer second argument throws
        // before RetainSummary runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.purchase.ui.RetainContentKt.RetainSummary(this.visible, this.title, this.subtitle, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
