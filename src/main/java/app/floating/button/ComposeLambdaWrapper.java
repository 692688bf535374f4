/*
 * Compose content lambda that renders LongPressComponent from a FloatingWindowViewModel and three
 * callbacks captured at construction. When the runtime invokes it with a Composer and an Integer,
 * it forwards the four captured values in their stored order, with flags derived from 1 instead of
 * the incoming Integer.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.floating2.FloatingWindowViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final FloatingWindowViewModel state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;

    /**
     * The trailing int is accepted but not kept. function0 becomes onClick, function02 onLongClick
     * and function03 onDismiss, and LongPressComponent receives them in that order.
     */
    public ComposeLambdaWrapper(FloatingWindowViewModel floatingWindowViewModel, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.state = floatingWindowViewModel;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LongPressComponentKt.LongPressComponent(this.state, this.onClick, this.onLongClick, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
