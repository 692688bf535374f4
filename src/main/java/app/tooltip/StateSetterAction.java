/*
 * The single captured target is cast according to kind: a String for kind 0 and a MutableState for
 * any other kind. A target of the wrong type throws ClassCastException only when invoke runs, not
 * at construction.
 */
package app.tooltip;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Kind 0 writes semantics properties for the given text; other kinds store the received boolean in the state.
public final class StateSetterAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public StateSetterAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                String text = (String) captured;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                KProperty[] delegatedProperties = x2.z_2.a;
                androidx.compose.ui.semantics.SemanticsPropertyKey key = x2.v_2.j_3;
                KProperty property = x2.z_2.a[3];
                key.getClass();
                // The fixed value is stored under the key before the text is written through
                // x2.z_2.f.
                receiver.set(key, new x2.g_2(1));
                x2.z_2.f(receiver, text);
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) captured;
                Boolean value = (Boolean) obj;
                // Throws NullPointerException on a null argument, so this path only ever stores
                // true or false in the state.
                value.getClass();
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
