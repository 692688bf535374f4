package app.compose;

import h40.d0_2;

import w40.l_2;

/**
 * Converts offsetDp through measurer.l1 on every call, so the result follows the measurer at that
 * moment.
 */
public final class MeasureOffsetLambda implements l_2 {
    public final n2.e1_2 density;
    public final n2.m0_2 measurer;
    public final float offsetDp;

    public MeasureOffsetLambda(n2.e1_2 density, n2.m0_2 measurer, float f) {
        this.density = density;
        this.measurer = measurer;
        this.offsetDp = f;
    }

    @Override
    public final Object invoke(Object obj) {
        n2.e1_2.a_2 scope = (n2.e1_2.a_2) obj;
        int offsetPx = measurer.l1(offsetDp);
        // The second coordinate is always 0.
        n2.e1_2.a_2.d(scope, density, offsetPx, 0);
        return d0_2.a;
    }
}
