/*
 * Stateless semantics callback that sets property x2.v_2.v to Unit on the receiver it is given and
 * returns that same Unit, so one instance can be reused.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ClearStateHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
        androidx.compose.ui.semantics.SemanticsPropertyKey key = x2.v_2.v;
        Unit unit = Unit.INSTANCE;
        receiver.set(key, unit);
        return unit;
    }
}
