/*
 * Compose lambda that draws the survey feedback dialog's content, or lets the composer skip the
 * whole group when the incoming flags show nothing changed.
 */
package app.dialog;

public final class ContentGuard implements kotlin.jvm.functions.Function2 {
    public final SurveyFeedbackDialog dialog;

    public ContentGuard(SurveyFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The low two bits of this value decide the skip check below.
        int intValue = (Integer) changedArg;
        // compose only when the composer cannot skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Passing 0 as changed flags leaves SurveyContent to compare all of its inputs itself.
            this.dialog.SurveyContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
