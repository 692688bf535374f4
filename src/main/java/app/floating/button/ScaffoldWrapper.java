/*
 * Compose content lambda that renders GuideComposables.Guide from a y0_2 value, two Function1
 * callbacks and a Function0, all captured at construction.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import u70.y0_2;

public final class ScaffoldWrapper implements Function2 {
    public final y0_2 scaffoldState;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function0 onFinish;

    /**
     * The trailing int is not kept; function1 becomes onStart, function12 onEnd and function0
     * onFinish, and Guide receives them in that order.
     */
    public ScaffoldWrapper(y0_2 componentSlot, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.scaffoldState = componentSlot;
        this.onStart = function1;
        this.onEnd = function12;
        this.onFinish = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags come from the constant 1, not from the runtime's Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GuideComposables.Guide(this.scaffoldState,
                this.onStart, this.onEnd, this.onFinish, composer, changed);
        return Unit.INSTANCE;
    }
}
