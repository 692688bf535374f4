/*
 * Exposes VipManager's state flow as LiveData collected on the immediate main dispatcher, and each
 * call builds a new LiveData.
 */
package purchase;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        StateFlow stateFlow = VipManager.INSTANCE.getStateFlow();
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(stateFlow, Dispatchers.getMain().getImmediate());
    }
}
