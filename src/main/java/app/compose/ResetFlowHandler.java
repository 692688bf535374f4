/*
 * Stateless semantics callback that hands its receiver to x2.z_2.h and returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlowHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        x2.z_2.h((androidx.compose.ui.semantics.SemanticsPropertyReceiver) o);
        return Unit.INSTANCE;
    }
}
