package purchase;

import kotlinx.coroutines.flow.StateFlow;

import dispatchers.MainDispatchers;

import kotlin.jvm.functions.Function0;

/**
 * Adapts the VIP state flow using the main dispatcher's immediate variant.
 */
public final class LifecycleScopeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        StateFlow stateFlow = VipManagerKt.getStateFlow();
        return androidx.lifecycle.o_2.a(stateFlow, MainDispatchers.main.getImmediate());
    }
}
