/*
 * Composable-lambda adapter that holds every argument of one o1_2.a call except the Composer, so
 * the call can be repeated with a new Composer. Modifier, shape, colors, elevation, border and
 * content are forwarded exactly as stored; only the changed flags are adjusted before forwarding.
 */
package app.compose;

import app.compose.j1_2;
import app.compose.l1_2;
import app.compose.o1_2;

public final class ComposableRowWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final j1_2 colors;
    public final l1_2 elevation;
    public final a0.x_2 border;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * Bit flags from the original call. Each invoke passes a copy with bit 0 set, so this field
     * keeps its value across repeated invocations.
     */
    public final int changed;
    /**
     * Forwarded as the last argument of o1_2.a without change.
     */
    public final int defaults;

    /**
     * The constructor only stores references and checks nothing, so any null given here reaches
     * o1_2.a as is.
     */
    public ComposableRowWrapper(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, j1_2 colors, l1_2 elevation,
            a0.x_2 border, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Forces the lowest bit of changed on before updateChangedFlags. For example, 4 becomes 5. defaults
        // passes through unchanged, so default-argument choices stay the same.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        o1_2.a(
                this.modifier,
                this.shape,
                colors,
                elevation,
                border,
                content,
                composer,
                updatedChanged,
                defaults
        );
        // Returns Unit; no result from o1_2.a is passed back.
        return kotlin.Unit.INSTANCE;
    }
}
