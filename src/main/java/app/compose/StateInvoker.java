/*
 * Function2 that calls a on the captured j5_2 with the Composer it receives and
 * updateChangedFlags(1), so every call passes the same flags whatever the arguments.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateInvoker implements Function2 {
    public final j5_2 content;

    public StateInvoker(j5_2 content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.content.a(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
