/*
 * Draws RetainDialog from seven captured values: three booleans spread across positions, a content
 * function, two no-argument callbacks and a SkuPackageBean. It uses the composer passed to invoke.
 */
package app.purchase.ui;

public final class ToggleLambdaA implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final boolean enabled;
    public final boolean selected;
    public final app.paywall.model.SkuPackageBean state;
    /**
     * Flags received at construction. Unlike several siblings in this package, they are kept and
     * reach RetainDialog.
     */
    public final int changed;

    public ToggleLambdaA(boolean checked, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, boolean enabled, boolean selected, app.paywall.model.SkuPackageBean state, int changed) {
        this.checked = checked;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.selected = selected;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured flags, so 8 becomes 9 and 9 stays 9. The Integer argument
        // is only cast and null-checked, and its value never affects the result.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        app.purchase.ui.RetainContentKt.RetainDialog(this.checked, this.content, this.onClick, this.onLongClick, this.enabled, this.selected, this.state, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
