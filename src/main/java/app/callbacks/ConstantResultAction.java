/*
 * Supplier selected by mode. Mode 0 sets MainUiState.browserState to false and returns the unit
 * value. Mode 1 returns a fixed log prefix string, and every other mode returns a second fixed log
 * message.
 */
package app.callbacks;

import app.main.MainUiState;

public final class ConstantResultAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public ConstantResultAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow browserState = MainUiState.browserState;
                Boolean value = Boolean.FALSE;
                browserState.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                return "ZenroToActivityTT:: onPausePlay: ";
            }
            default:
                return "startParse: checkListFinish finish";
        }
    }
}
