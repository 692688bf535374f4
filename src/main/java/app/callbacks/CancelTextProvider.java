/*
 * Kind 0 sets MainUiState.guideState to false and returns Unit; any other kind returns a fixed
 * string without touching any state.
 */
package app.callbacks;

import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTextProvider implements Function0 {
    public final int kind;

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.guideState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return "用户点击取消";
        }
    }

    public CancelTextProvider(int i) {
        this.kind = i;
    }
}
