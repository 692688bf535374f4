/*
 * Kind 0 sets MainUiState.showUmpDialog to false. Any other kind returns a log line that names the
 * current thread.
 */
package app.home;

import app.main.MainUiState;

public final class FlagRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public FlagRunner(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.showUmpDialog.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                return "Starting purchase sdk...(Thread: " + Thread.currentThread().getName() + ")";
        }
    }
}
