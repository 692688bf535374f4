/*
 * Semantics callback for a cb_2. When visible is true it sets x2.v_2.j_3 to a new x2.g_2(0). It
 * always installs an accessibility action with no label under x2.k_2.u, whose handler is an
 * ActionDispatcher with code 0, so invoking the action calls dismiss and returns TRUE. Finally it
 * passes the tag to x2.z_2.f.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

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
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
        if (visible) {
            androidx.compose.ui.semantics.SemanticsPropertyKey key = x2.v_2.j_3;
            x2.g_2 value = new x2.g_2(0);
            receiver.set(key, value);
        }
        ActionDispatcher dismissAction = new ActionDispatcher(dialog, 0);
        receiver.set(x2.k_2.u, new androidx.compose.ui.semantics.AccessibilityAction<>(null, dismissAction));
        x2.z_2.f(receiver, this.tag);
        return Unit.INSTANCE;
    }
}
