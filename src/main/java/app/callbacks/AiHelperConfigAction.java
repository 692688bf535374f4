/*
 * Callback whose kind picks the effect: 0 sets MainUiState.bannerState to false and returns Unit,
 * 1 returns the user id from UniqueIdHelper, and any other kind returns a fixed log message.
 */
package app.callbacks;

import app.main.MainUiState;
import app.unique.UniqueIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiHelperConfigAction implements Function0 {
    public final int kind;

    public AiHelperConfigAction(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.bannerState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return UniqueIdHelper.INSTANCE.resolveUserId();
            default:
                return "init: ai_helper_entrance_config is null, return...";
        }
    }
}
