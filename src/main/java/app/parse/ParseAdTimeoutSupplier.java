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
        // Kind 0 returns a log string and kind 1 returns C9.b(). Other kinds await AdFreeVipFlow
        // over the entitlement flow, with Boolean.FALSE as the last argument.
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: timeOut: ";
            case 1:
                return C9.b();
            default:
                u70.z0_2 entitlementFlow = VipManagerKt.getEntitlementFlow();
                VipManagerKt.AdFreeVipFlow adFreeFlow = new VipManagerKt.AdFreeVipFlow(entitlementFlow);
                y70.c_2 context = r70.w0_2.a;
                return FlowKt.stateIn(adFreeFlow, r70.h0_2.a(w70.o_2.a), u70.k1_2.a_2.a, Boolean.FALSE);
        }
    }
}
