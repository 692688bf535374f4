/*
 * Kind 0 gives a fixed timeout log line. Any other kind except 1 wraps the entitlement flow in
 * AdFreeVipFlow and turns it into a StateFlow.
 */
package app.parse;

import com.inmobi.media.C9;

import purchase.VipManagerKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

public final class ParseAdTimeoutSupplier implements Function0 {
    public final int kind;

    public ParseAdTimeoutSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: timeOut: ";
            case 1:
                return C9.b();
            default:
                u70.z0_2 entitlementFlow = VipManagerKt.getEntitlementFlow();
                VipManagerKt.AdFreeVipFlow adFreeFlow = new VipManagerKt.AdFreeVipFlow(entitlementFlow);
                kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getDefault();
                // stateIn holds Boolean.FALSE until the wrapped flow emits. Each call creates a
                // new main-dispatcher scope and a new state flow.
                return FlowKt.stateIn(adFreeFlow, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), u70.k1_2.a_2.a, Boolean.FALSE);
        }
    }
}
