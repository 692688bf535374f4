/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator. applyAsDouble boxes its argument as a Double,
 * invokes the function and reads the result as a Number, so a result that is not a Number throws
 * ClassCastException.
 */
package app.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class LambdaDoubleOperator implements DoubleUnaryOperator {
    public final Function1 function;

    public LambdaDoubleOperator(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
