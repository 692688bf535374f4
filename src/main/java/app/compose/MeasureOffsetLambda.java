/*
 * On each call, converts offsetDp through measurer.l1 and passes the scope, the stored density
 * object, that int and 0 to n2.e1_2.a_2.d.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MeasureOffsetLambda implements Function1 {
    public final n2.e1_2 density;
    public final androidx.compose.ui.layout.MeasureScope measurer;
    public final float offsetDp;

    public MeasureOffsetLambda(n2.e1_2 density, androidx.compose.ui.layout.MeasureScope measurer, float f) {
        this.density = density;
        this.measurer = measurer;
        this.offsetDp = f;
    }

    @Override
    public final Object invoke(Object obj) {
        n2.e1_2.a_2 scope = (n2.e1_2.a_2) obj;
        // Recomputed on every invocation, so the int follows whatever measurer returns at that
        // moment.
        int offsetPx = measurer.l1(offsetDp);
        n2.e1_2.a_2.d(scope, density, offsetPx, 0);
        return Unit.INSTANCE;
    }
}
