package app.parse;

import purchase.VipManagerKt;

import w40.a_2;

public final class ParseAdCompleteSupplier implements a_2 {
    public final int kind;

    public ParseAdCompleteSupplier(int i) {
        this.kind = i;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // Kind 0 returns a log string. Any other kind returns a value built from
        // VipManagerKt.getProductFlow(), not text.
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: parseComplete: ";
            default:
                u70.n1_2 productFlow = VipManagerKt.getProductFlow();
                y70.c_2 context = r70.w0_2.a;
                return androidx.lifecycle.o_2.a(productFlow, w70.o_2.a.c0());
        }
    }
}
