/*
 * Keeps a modifier, an int and a one-argument click function, then hands them to
 * ThemePickerKt.Icon, in the same order, each time it is invoked with a Composer and an Integer.
 */
package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final androidx.compose.ui.Modifier $icon;
    public final int $iconSize;
    public final Function1 $onClick;

    /**
     * The last int parameter is dropped; only the modifier, size and handler survive into the
     * call.
     */
    public IconLambda(androidx.compose.ui.Modifier icon, int i, Function1 function1, int i2) {
        this.$icon = icon;
        this.$iconSize = i;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument plays no part in the flags passed here, which are always
        // updateChangedFlags(1).
        ThemePickerKt.Icon(this.$icon, this.$iconSize, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
