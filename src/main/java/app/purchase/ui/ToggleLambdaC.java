package app.purchase.ui;

/**
 * Re-calls RetainDialog with the captured arguments on the given composer. The fields are final,
 * so every call passes the same values.
 */
public final class ToggleLambdaC implements w40.p_2 {
    public final boolean checked;
    public final w40.p_2 content;
    public final w40.a_2 onClick;
    public final w40.a_2 onLongClick;
    public final boolean enabled;
    public final boolean selected;
    public final app.paywall.model.SkuPackageBean state;
    public final int $changed;

    public ToggleLambdaC(boolean checked, w40.p_2 content, w40.a_2 onClick, w40.a_2 onLongClick, boolean enabled, boolean selected, app.paywall.model.SkuPackageBean state, int changed) {
        this.checked = checked;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.selected = selected;
        this.state = state;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Forces the lowest bit on and keeps the rest, so a changed value of 6 becomes 7 before
        // conversion.
        int changedFlags = androidx.compose.runtime.t2_2.b(this.$changed | 1);
        app.purchase.ui.RetainContentKt.RetainDialog(this.checked, this.content, this.onClick, this.onLongClick, this.enabled, this.selected, this.state, composer, changedFlags);
        return h40.d0_2.a;
    }
}
