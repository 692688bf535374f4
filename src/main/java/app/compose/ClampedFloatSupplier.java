/*
 * Wraps a source supplier and returns its result as a Float clamped to 0..1, calling the source
 * once per invocation.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ClampedFloatSupplier implements Function0 {
    public final Function0 source;

    public ClampedFloatSupplier(Function0 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Clamp the supplied value to the range [0, 1].
        float floatValue = ((Number) this.source.invoke()).floatValue();
        if (floatValue < 0.0f) {
            floatValue = 0.0f;
        }
        // For example, 1.7 gives 1.0 and -0.2 gives 0.0. NaN fails both comparisons and comes back
        // unchanged.
        return floatValue > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(floatValue);
    }
}
