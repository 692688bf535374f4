/*
 * Composable-lambda adapter that, when invoked with a Composer, calls n_2.a with the stored
 * modifier, background and content colors, and content. The flags it passes are computed from the
 * fixed value 3073.
 */
package app.compose;

import app.compose.n_2;

public final class BorderedSurfaceContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final kotlin.jvm.functions.Function3 content;

    public BorderedSurfaceContent(androidx.compose.ui.Modifier modifier, long backgroundColor, long contentColor,
            kotlin.jvm.functions.Function3 content, int changed) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // updateChangedFlags is applied to a constant, so every invocation passes n_2.a the same
        // flags, independent of how the caller composed.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        n_2.a(
                this.modifier,
                this.backgroundColor,
                this.contentColor,
                this.content,
                composer,
                flags
        );
        return kotlin.Unit.INSTANCE;
    }
}
