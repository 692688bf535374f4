package app.dialog;

/**
 * Compose lambda that redraws the FHD download tip content by calling FHDDownloadTipDialogContent
 * with the selected state, text and click handler it was built with.
 */
public final class TitledPopupComposable implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The parameter order here is changed, text, onClick, selected, which differs from the call in
     * invoke, which passes selected first.
     */
    public TitledPopupComposable(int changed, String text, kotlin.jvm.functions.Function0 onClick, boolean selected) {
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are rebuilt from the constant 1 on every run; the changed value passed to
        // invoke is not used.
        FhdDownloadTipDialogKt.FHDDownloadTipDialogContent(this.selected, this.text, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
