/*
 * Composable-lambda adapter that stores every argument of one ra_2.a call except the Composer, and
 * replays that call on invoke with a fresh Composer. The stored arguments are value, both
 * callbacks, modifier, enabled flag, colors, interaction source, thumb and track lambdas, and
 * valueRange. Only the changed flags are altered before forwarding.
 */
package app.compose;

import app.compose.ca_2;
import app.compose.ra_2;

public final class SliderComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Captured as a primitive when this object is built, so each replay uses that same value until
     * a new instance is made.
     */
    public final float value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onValueChangeFinished;
    public final ca_2 colors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl thumb;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl track;
    /**
     * Forwarded unchanged; this class never compares value with it.
     */
    public final c50.f_2 valueRange;
    /**
     * Bit flags from the original call; the field itself stays as constructed.
     */
    public final int changed;

    /**
     * The constructor only assigns fields and performs no checks.
     */
    public SliderComposable(float value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function0 onValueChangeFinished, ca_2 colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.internal.ComposableLambdaImpl thumb,
            androidx.compose.runtime.internal.ComposableLambdaImpl track, c50.f_2 valueRange, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.thumb = thumb;
        this.track = track;
        this.valueRange = valueRange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is read; it must be a Composer or the cast throws.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Forces the lowest bit of changed on before updateChangedFlags. For example, 8 becomes 9, so the
        // flags differ from the caller's.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ra_2.a(
                this.value,
                this.onValueChange,
                this.modifier,
                this.enabled,
                this.onValueChangeFinished,
                this.colors,
                this.interactionSource,
                this.thumb,
                this.track,
                this.valueRange,
                composer,
                updatedChanged
        );
        // Returns Unit; any result of ra_2.a is discarded.
        return kotlin.Unit.INSTANCE;
    }
}
