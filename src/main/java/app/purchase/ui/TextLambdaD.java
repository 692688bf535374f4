/*
 * Draws RetainDetails from a captured boolean, int and string, using the composer passed to
 * invoke.
 */
package app.purchase.ui;

public final class TextLambdaD implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final int number;
    public final java.lang.String text;

    /**
     * Parameter order (number, changed, text, flag) differs from the call order. The changed
     * argument is dropped.
     */
    public TextLambdaD(int number, int changed, java.lang.String text, boolean flag) {
        this.flag = flag;
        this.number = number;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 1. The Integer argument is only cast and
        // null-checked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.purchase.ui.RetainContentKt.RetainDetails(this.flag, this.number, this.text, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
