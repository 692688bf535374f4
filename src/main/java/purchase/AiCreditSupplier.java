/*
 * Builds a StateFlow of the normal VIP status. It wraps the shared entitlement flow in
 * NormalVipFlow and converts it with FlowKt.stateIn on a scope created for MainDispatchers.main,
 * with Boolean.FALSE as the initial value. Every call creates a new scope and a new flow.
 */
package purchase;

import kotlinx.coroutines.flow.FlowKt;

import flow.DispatcherSet;
import flow.MutableStateFlow2;

import coroutines.CoroutineScopeFactory;

import dispatchers.MainDispatchers;

import kotlin.jvm.functions.Function0;

public final class AiCreditSupplier implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow2 entitlementFlow = VipManagerKt.getEntitlementFlow();
        VipManagerKt.NormalVipFlow normalVipFlow = new VipManagerKt.NormalVipFlow(entitlementFlow);
        return FlowKt.stateIn(normalVipFlow, CoroutineScopeFactory.create(MainDispatchers.main), DispatcherSet.Companion.Default, Boolean.FALSE);
    }
}
