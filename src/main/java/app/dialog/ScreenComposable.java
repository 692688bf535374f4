/*
 * Compose lambda that calls the survey feedback dialog's SurveyContent again, so a recompose scope
 * can redraw the dialog's content with flags rebuilt from 1.
 */
package app.dialog;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final SurveyFeedbackDialog dialog;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Built from the constant 1; the changed value passed to invoke is not used.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        this.dialog.SurveyContent(composer, flags);
        return kotlin.Unit.INSTANCE;
    }

    public ScreenComposable(SurveyFeedbackDialog dialog, int changed) {
        this.dialog = dialog;
    }
}
