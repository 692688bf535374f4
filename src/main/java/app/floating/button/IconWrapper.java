/*
 * Compose content lambda that renders HowToUseComponentKt.SubscriptionBtn from a captured
 * Function1 and the stored flags.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconWrapper implements Function2 {
    public final Function1 painter;
    public final int flags;

    public IconWrapper(Function1 function1, int i) {
        this.painter = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low bit is forced on before updateChangedFlags, so 0 becomes 1 and 4 becomes 5; the
        // runtime's Integer is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        HowToUseComponentKt.SubscriptionBtn(
                painter, composer, changed);
        return Unit.INSTANCE;
    }
}
