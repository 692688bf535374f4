package app.dialog;

public final class TitledComposable implements w40.p_2 {
    public final boolean selected;
    public final String text;
    public final w40.a_2 onClick;

    public TitledComposable(int changed, String text, w40.a_2 onClick, boolean selected) {
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // downloadTipDialog takes flags and composer first, then the text, callback and selected
        // state. That differs from this constructor's order.
        FhdDownloadTipDialogKt.downloadTipDialog(androidx.compose.runtime.t2_2.b(1), composer, this.text, this.onClick, this.selected);
        return h40.d0_2.a;
    }
}
