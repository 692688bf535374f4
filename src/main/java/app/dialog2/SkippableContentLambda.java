/*
 * Compose content lambda that calls MergeFailedContent for the view model, and skips the group
 * when nothing requires it to run.
 */
package app.dialog2;

import kotlin.Unit;

public final class SkippableContentLambda implements kotlin.jvm.functions.Function2 {

    public final DownloadFailedTipDialogViewModel state;

    public SkippableContentLambda(DownloadFailedTipDialogViewModel state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Example: flags 2 gives (2 & 3) == 2 with force bit 0, so the group is skipped; flags 3
        // sets the force bit, so the content is composed.
        int flags = (Integer) flagsObj;
        // Compose only when the changed flags require it, otherwise skip the group
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MergeFailedDialogKt.MergeFailedContent(state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
