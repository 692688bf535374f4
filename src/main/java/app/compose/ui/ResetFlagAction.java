/*
 * Hides the rate dialog by setting MainUiState's showRateDialog state to false when kind is 0. Any
 * other kind changes nothing and just returns Unit.
 */
package app.compose.ui;

import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;

    public ResetFlagAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.INSTANCE.getShowRateDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
