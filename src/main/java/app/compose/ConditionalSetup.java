package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import x2.c0_2;

public final class ConditionalSetup implements Function1 {
    public final boolean visible;
    public final String tag;
    public final cb_2 dialog;

    public ConditionalSetup(boolean visible, String tag, cb_2 dialog) {
        this.visible = visible;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        c0_2 receiver = (c0_2) o;
        // x2.v_2.j_3 is set only when visible. The dismiss action and the tag are set on every
        // call.
        if (visible) {
            x2.b0_2 key = x2.v_2.j_3;
            x2.g_2 value = new x2.g_2(0);
            receiver.c(key, value);
        }
        // Type 0 makes the dispatcher call dismiss on the dialog and return true.
        ActionDispatcher dismissAction = new ActionDispatcher(dialog, 0);
        receiver.c(x2.k_2.u, new x2.a_2<>(null, dismissAction));
        x2.z_2.f(receiver, this.tag);
        return Unit.INSTANCE;
    }
}
