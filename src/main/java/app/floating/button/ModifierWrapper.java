/*
 * Compose content lambda that renders LongPressComponentKt2.HistoryIconButton from a captured
 * Modifier, an enabled flag and a tap callback.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierWrapper implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onTap;

    /**
     * The leading int is not stored; the other three arguments are kept as given.
     */
    public ModifierWrapper(int i, Modifier modifier, Function0 function0, boolean z) {
        this.modifier = modifier;
        this.enabled = z;
        this.onTap = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the other wrappers: changed flags and composer come
        // first, then modifier, callback and enabled.
        LongPressComponentKt2.HistoryIconButton(
                changed, composer, modifier,
                onTap,
                enabled
        );
        return Unit.INSTANCE;
    }
}
