package app.dialog;

/**
 * Re-invokes SurveyContent on the captured dialog. The incoming changed argument is cast but
 * otherwise ignored.
 */
public final class ScreenComposable implements w40.p_2 {
    public final SurveyFeedbackDialog dialog;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(1);
        this.dialog.SurveyContent(composer, flags);
        return h40.d0_2.a;
    }

    public ScreenComposable(SurveyFeedbackDialog dialog, int changed) {
        this.dialog = dialog;
    }
}
