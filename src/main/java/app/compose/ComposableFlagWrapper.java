/*
 * Composable-lambda adapter that keeps every argument of one m8_2.a call except the Composer. Each
 * invoke replays that call with the Composer it is given: selected, modifier, enabled and colors
 * pass through as stored, and the flags are adjusted first.
 */
package app.compose;

import app.compose.j8_2;
import app.compose.m8_2;

public final class ComposableFlagWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final j8_2 colors;
    /**
     * Bit flags from the original call. invoke sets bit 0 on a copy and never alters this field.
     */
    public final int changed;
    /**
     * Handed to m8_2.a as its last argument on every invocation.
     */
    public final int defaults;

    public ComposableFlagWrapper(boolean selected, androidx.compose.ui.Modifier modifier, boolean enabled, j8_2 colors,
            int changed, int defaults) {
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is read; it must be a Composer or the cast throws.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Forces the lowest bit of changed on before updateChangedFlags. For example, 6 becomes 7. defaults
        // passes through unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        m8_2.a(
                this.selected,
                this.modifier,
                enabled,
                colors,
                composer,
                updatedChanged,
                defaults
        );
        // Returns Unit; any effect of m8_2.a happens through the composer.
        return kotlin.Unit.INSTANCE;
    }
}
