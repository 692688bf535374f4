package app.compose;

import app.compose.n_2;

/**
 * Re-invokes n_2.a with the captured modifier, colors and content each time it is called.
 */
public final class BorderedSurfaceContent implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final w40.q_2 content;

    public BorderedSurfaceContent(androidx.compose.ui.d_2 modifier, long backgroundColor, long contentColor,
            w40.q_2 content, int changed) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o;
        // The flags always come from the constant 3073, never from the caller.
        int flags = androidx.compose.runtime.t2_2.b(3073);
        n_2.a(
                this.modifier,
                this.backgroundColor,
                this.contentColor,
                this.content,
                composer,
                flags
        );
        return h40.d0_2.a;
    }
}
