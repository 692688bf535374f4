/*
 * Callback that casts its argument to w1.c_2, which throws ClassCastException for any other type,
 * and otherwise does nothing.
 */
package welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpDrawListener implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        w1.c_2 drawScope = (w1.c_2) obj;
        return Unit.INSTANCE;
    }
}
