/*
 * Compose content lambda that renders FloatingLongPressComponentKt.closeButton with the stored
 * onPress callback when the runtime calls it with a Composer and an Integer.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {

    public final Function0 onPress;

    /**
     * The int argument is not stored; only the callback is kept.
     */
    public ButtonWrapper(int i, Function0 function0) {
        this.onPress = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The incoming Integer is read but not forwarded; the flags passed on are always derived
        // from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FloatingLongPressComponentKt.closeButton(
                onPress, composer, changed);
        return Unit.INSTANCE;
    }
}
