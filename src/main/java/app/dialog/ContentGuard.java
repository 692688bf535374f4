package app.dialog;

/**
 * Content lambda for the survey dialog. changedArg must be an Integer, and only low bits equal to
 * 2 (for example 6) offer the composer a skip.
 */
public final class ContentGuard implements w40.p_2 {
    public final SurveyFeedbackDialog dialog;

    public ContentGuard(SurveyFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        int intValue = (Integer) changedArg;
        // compose only when the composer cannot skip this group
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            this.dialog.SurveyContent(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
