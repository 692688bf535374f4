/*
 * Draws RetainOption from two booleans, an int and two strings captured at construction, using the
 * composer passed to invoke.
 */
package app.purchase.ui;

public final class TextLambdaF implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final int number;
    public final java.lang.String title;
    public final java.lang.String subtitle;
    public final boolean checked;

    /**
     * The parameter order here (title, number, subtitle, flag, checked) differs from the call
     * order. The changed argument is dropped.
     */
    public TextLambdaF(java.lang.String title, int number, java.lang.String subtitle, boolean flag, boolean checked, int changed) {
        this.flag = flag;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 24631, whatever the caller passed. The Integer
        // argument is only cast and null-checked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24631);
        app.purchase.ui.RetainContentKt.RetainOption(this.flag, this.number, this.title, this.subtitle, this.checked, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
