/*
 * Composable-lambda adapter that repeats a c7_2.d call with the stored color, onclick, enabled and
 * isSelected values and the Composer supplied at invoke.
 */
package app.compose;

import app.compose.c7_2;

public final class ToggleComposable implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final kotlin.jvm.functions.Function0 onclick;
    public final boolean enabled;
    public final boolean isSelected;

    public ToggleComposable(long color, kotlin.jvm.functions.Function0 onclick, boolean enabled, boolean isSelected, int changed) {
        this.color = color;
        this.onclick = onclick;
        this.enabled = enabled;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is read; it must be a Composer or the cast throws.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The flags come from the constant 1 rather than any stored value, so every invocation
        // passes c7_2.d the same flags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        c7_2.d(
                this.color,
                this.onclick,
                this.enabled,
                this.isSelected,
                composer,
                updatedChanged
        );
        // Returns Unit whatever c7_2.d does.
        return kotlin.Unit.INSTANCE;
    }
}
