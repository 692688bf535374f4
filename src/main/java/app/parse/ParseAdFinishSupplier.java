package app.parse;

import purchase.VipManagerKt;

import app.purchase.FlowAwaiter;

import w40.a_2;

public final class ParseAdFinishSupplier implements a_2 {
    public final int kind;

    public ParseAdFinishSupplier(int i) {
        this.kind = i;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // Kind 0 returns a log string. Other kinds wrap the entitlement flow in PremiumVipFlow and
        // return FlowAwaiter.await's result, with Boolean.FALSE as the last argument.
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: finish: ";
            default:
                u70.z0_2 entitlementFlow = VipManagerKt.getEntitlementFlow();
                VipManagerKt.PremiumVipFlow premiumFlow = new VipManagerKt.PremiumVipFlow(entitlementFlow);
                y70.c_2 context = r70.w0_2.a;
                return FlowAwaiter.await(premiumFlow, r70.h0_2.a(w70.o_2.a), u70.k1_2.a_2.a, Boolean.FALSE);
        }
    }
}
