/*
 * Kind 0 sets MainUiState.guideState to false and returns Unit; every other kind throws
 * IllegalStateException about a missing LocalSavedStateRegistryOwner each time it is invoked.
 */
package app.callbacks;

import app.main.MainUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseRefreshAction implements Function0 {
    public final int kind;

    public PurchaseRefreshAction(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.guideState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
