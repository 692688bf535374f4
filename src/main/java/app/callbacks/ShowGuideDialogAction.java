/*
 * Kind 0 hides the guide, shows the update dialog and logs guide_dialog_show with the invalid-URL
 * source; any other kind does nothing and returns Unit.
 */
package app.callbacks;

import app.analytics.EventParams;
import app.download.EventAgent;
import app.events.ScreenEvent;
import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowGuideDialogAction implements Function0 {
    public final int kind;

    public ShowGuideDialogAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The guide flag is cleared before the update dialog is raised, and the event is
                // logged only after both state changes.
                MainUiState.guideState.setValue(Boolean.FALSE);
                MainUiState.showUpdateDialog.setValue(Boolean.TRUE);
                EventAgent.logEventWithFrom("guide_dialog_show", EventParams.of(ScreenEvent.URL_INVALID_DIALOG));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
