/*
 * Computes a factor from how far the supplier's progress value falls below its range maximum. It
 * passes that factor to the draw scope, along with a value built from 0.5 and 0.
 */
package app.compose;

import androidx.compose.runtime.x3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BrushScaleDrawLambda implements Function1 {
    public final ValueSupplier state;

    public BrushScaleDrawLambda(ValueSupplier valueSupplier) {
        this.state = valueSupplier;
    }

    @Override
    public final Object invoke(Object obj) {
        x1.r0_2 drawScaleScope = (x1.r0_2) obj;
        float floatValue = ((x3_2) state.progressHolder.valueState).e();
        float max = state.progressHolder.range().max();
        float f = floatValue < max ? max - floatValue : 0.0f;
        // With H as the float held in the low 32 bits of k(), the factor is H / (H + f). For
        // example, H of 100 and f of 50 give about 0.667, and f of 0 gives exactly 1.
        drawScaleScope.n(f > 0.0f ? 1 / ((Float.intBitsToFloat((int) (drawScaleScope.k() & 4294967295L)) + f) / Float.intBitsToFloat((int) (drawScaleScope.k() & 4294967295L))) : 1.0f);
        drawScaleScope.f0(nx.b_2.a(0.5f, 0.0f));
        return Unit.INSTANCE;
    }
}
