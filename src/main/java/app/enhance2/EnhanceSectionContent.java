/*
 * Composable content lambda that renders PreviewScreensKt.ShareOptions with a click callback and
 * changed flags stored at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnhanceSectionContent implements Function2 {
    public final Function1 onClick;
    public final int flags;

    public EnhanceSectionContent(Function1 function1, int a) {
        this.onClick = function1;
        this.flags = a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Bit 0 is set on the stored flags before conversion, so 0 becomes 1 and 6 becomes 7.
        int of = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PreviewScreensKt.ShareOptions(this.onClick, composer, of);
        return Unit.INSTANCE;
    }

}
