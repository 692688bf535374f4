package app.home;

import androidx.compose.runtime.t2_2;

public final class PurchaseContentLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer. t2_2.b always gets 1.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        InsHomeScreenKt.NetworkUnavailableMessage(composer, t2_2.b(1));
        return h40.d0_2.a;
    }
}
