/*
 * Composable-lambda adapter that stores the arguments of one ra_2.b call and replays it with the
 * Composer supplied at invoke. The state, modifier, enabled flag, colors, interaction source and
 * both border lambdas are forwarded as stored. Because state is kept by reference, a replay sees
 * whatever that object holds at that moment.
 */
package app.compose;

import app.compose.bb_2;
import app.compose.ca_2;
import app.compose.ra_2;

public final class RangeSliderComposable implements kotlin.jvm.functions.Function2 {
    public final bb_2 state;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ca_2 colors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl startBorder;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl endBorder;
    /**
     * Bit flags from the original call. invoke passes a copy with bit 0 set, so the field is never
     * modified and repeated invokes give the same mask.
     */
    public final int stack;

    /**
     * The constructor only stores references and validates nothing, so the objects reach ra_2.b
     * exactly as passed here.
     */
    public RangeSliderComposable(bb_2 state, androidx.compose.ui.Modifier modifier, boolean enabled, ca_2 colors,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.internal.ComposableLambdaImpl startBorder, androidx.compose.runtime.internal.ComposableLambdaImpl endBorder, int stack) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.startBorder = startBorder;
        this.endBorder = endBorder;
        this.stack = stack;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is used; it must be a Composer or the cast throws.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Forces the lowest bit of stack on before updateChangedFlags. For example, 4 becomes 5 and 5 stays 5.
        int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(stack | 1);
        ra_2.b(
                this.state,
                this.modifier,
                this.enabled,
                this.colors,
                this.interactionSource,
                this.startBorder,
                this.endBorder,
                composer,
                mask
        );
        // Returns Unit regardless of what ra_2.b does.
        return kotlin.Unit.INSTANCE;
    }
}
