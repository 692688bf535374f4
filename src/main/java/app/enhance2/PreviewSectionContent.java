/*
 * Composable content lambda that renders MediaEnhanceHistoryScreenKt.MediaTypeTabs with a stored
 * int and a selection callback.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewSectionContent implements Function2 {
    public final Function1 onSelect;
    public final int onRetry;

    /**
     * The first int parameter becomes the value passed to MediaTypeTabs as its first argument,
     * ahead of the callback.
     */
    public PreviewSectionContent(int a, Function1 function1, int itemPos) {
        this.onSelect = function1;
        this.onRetry = a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Changed flags are always built from 1, whatever Integer arrives as the second argument.
        MediaEnhanceHistoryScreenKt.MediaTypeTabs(this.onRetry, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
