package app.graphics;

import java.util.function.DoubleUnaryOperator;

import w40.l_2;

public final class LambdaDoubleOperator implements DoubleUnaryOperator {
    public final l_2 function;

    public LambdaDoubleOperator(l_2 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
