/*
 * For kind 0, logs a view_rate_close event and then sets MainUiState's showRateDialog to false.
 * Any other kind returns a fixed message string instead of Unit.
 */
package app.compose.ui;

import app.download.EventAgent;
import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewRateCloseAction implements Function0 {
    public final int kind;

    public ViewRateCloseAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventAgent.logEvent("view_rate_close", null);
                MainUiState.INSTANCE.getShowRateDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Callers using this kind get a String back, not Unit.
                return "通知已启用或不允许显示，直接成功";
        }
    }
}
