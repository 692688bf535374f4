package app.parse;

import purchase.VipManagerKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

public final class ParseAdFinishSupplier implements Function0 {
    public final int kind;

    public ParseAdFinishSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns a log string. Other kinds wrap the entitlement flow in PremiumVipFlow and
        // return FlowKt.stateIn's result, with Boolean.FALSE as the last argument.
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: finish: ";
            default:
                u70.z0_2 entitlementFlow = VipManagerKt.getEntitlementFlow();
                VipManagerKt.PremiumVipFlow premiumFlow = new VipManagerKt.PremiumVipFlow(entitlementFlow);
                kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getDefault();
                return FlowKt.stateIn(premiumFlow, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), u70.k1_2.a_2.a, Boolean.FALSE);
        }
    }
}
