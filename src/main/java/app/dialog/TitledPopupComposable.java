package app.dialog;

public final class TitledPopupComposable implements w40.p_2 {
    public final boolean selected;
    public final String text;
    public final w40.a_2 onClick;

    public TitledPopupComposable(int changed, String text, w40.a_2 onClick, boolean selected) {
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go flags and composer first, then the text, click callback and selected state;
        // this differs from the constructor's order.
        FhdDownloadTipDialogKt.downloadTipDialog(androidx.compose.runtime.t2_2.b(1), composer, this.text, this.onClick, this.selected);
        return h40.d0_2.a;
    }
}
