/*
 * A (Composer, Int) function that shows CreationsScreenKt.GeneratingAnimation. It captures
 * nothing, ignores the incoming Int and always passes a mask built from the constant 1.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CreationsScreenKt.GeneratingAnimation(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
