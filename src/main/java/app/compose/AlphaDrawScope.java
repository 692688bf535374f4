/*
 * Draw callback that reads alphaState each time it runs, clamps the value to 0..1, and passes it
 * with the stored color to z1.e_2.f1 on the scope it receives.
 */
package app.compose;

public final class AlphaDrawScope implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final androidx.compose.runtime.State alphaState;

    public AlphaDrawScope(long color, androidx.compose.runtime.State alphaState) {
        this.color = color;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object o) {
        z1.e_2 scope = (z1.e_2) o;
        // The clamp keeps out-of-range state values usable. For example, 1.3 becomes 1.0 and -0.2
        // becomes 0.0.
        float alpha = kotlin.ranges.RangesKt.coerceIn(((Number) alphaState.getValue()).floatValue(), 0.0F, 1.0F);
        z1.e_2.f1(
                scope,
                this.color,
                0L,
                0L,
                alpha,
                null,
                118
        );

        return kotlin.Unit.INSTANCE;
    }
}
