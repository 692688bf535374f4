package app.dialog;

/**
 * Compose lambda that calls FHDDownloadTipDialogContent again with the selected state, text and
 * click handler captured at construction, so a recompose scope can redraw it.
 */
public final class TitledComposable implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The constructor takes changed, text, onClick, selected, while the content call takes
     * selected, text, onClick; keep both orders in mind when editing.
     */
    public TitledComposable(int changed, String text, kotlin.jvm.functions.Function0 onClick, boolean selected) {
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1 each time, not from the incoming changed value.
        FhdDownloadTipDialogKt.FHDDownloadTipDialogContent(this.selected, this.text, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
