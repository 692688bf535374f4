/*
 * Kind 0 sets MainUiState.browserState to false and returns Unit; any other kind returns whatever
 * Pe.i() returns, without touching UI state.
 */
package app.callbacks;

import com.inmobi.media.Pe;

import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InmobiInitAction implements Function0 {
    public final int kind;

    public InmobiInitAction(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.browserState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Pe.i();
        }
    }
}
