/*
 * Compose content lambda that renders HowToUseComponentKt.Header from a FloatingWrapperType and
 * confirm and cancel callbacks. Unlike the wrappers that pass a fixed 1, it keeps the caller's
 * stored flags and ORs in the low bit before calling updateChangedFlags.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.floating.model.FloatingWrapperType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogWrapper implements Function2 {
    public final FloatingWrapperType config;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;

    public DialogWrapper(FloatingWrapperType floatingWrapperType, Function0 function0, Function0 function02, int i) {
        this.config = floatingWrapperType;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // flags | 1 sets the lowest bit and keeps the others, so flags 6 becomes 7; the Integer
        // from the runtime is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        HowToUseComponentKt.Header(config,
                onConfirm, onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
