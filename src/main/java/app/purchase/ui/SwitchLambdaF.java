/*
 * Draws ConfirmSheet with a captured checked value, change callback, flags and defaults, using the
 * composer passed to invoke.
 */
package app.purchase.ui;

public final class SwitchLambdaF implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes its values in a different order from the fields, so callers must pass
     * changed, defaults, callback, checked.
     */
    public SwitchLambdaF(int changed, int defaults, kotlin.jvm.functions.Function1 onCheckedChange, boolean checked) {
        this.changed = changed;
        this.defaults = defaults;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ConfirmSheet takes the flags and defaults first and the composer before the callback.
        // changed gains bit 0 (2 becomes 3), and defaults passes through unchanged.
        app.purchase.ui.PremiumScreenKt2.ConfirmSheet(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.onCheckedChange, this.checked);
        return kotlin.Unit.INSTANCE;
    }
}
