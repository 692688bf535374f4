package purchase;

import flowutil.FlowAwaiter;

import flow.DispatcherSet;
import flow.MutableStateFlow2;

import coroutines.CoroutineScopeFactory;

import dispatchers.MainDispatchers;

import functions.Function0;

/**
 * Each call builds a new flow wrapper and a new main-dispatcher scope. Nothing is cached, so
 * repeated calls never share them.
 */
public final class AiCreditSupplier implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow2 entitlementFlow = VipManagerKt.getEntitlementFlow();
        VipManagerKt.NormalVipFlow normalVipFlow = new VipManagerKt.NormalVipFlow(entitlementFlow);
        return FlowAwaiter.awaitFlow(normalVipFlow, CoroutineScopeFactory.create(MainDispatchers.main), DispatcherSet.Companion.Default, Boolean.FALSE);
    }
}
