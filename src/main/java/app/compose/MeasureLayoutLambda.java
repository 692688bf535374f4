/*
 * Measure lambda that measures the child once through Z using the incoming constraints' packed
 * value. It reports a layout exactly as big as the resulting n2.e1_2, with no alignment lines, and
 * hands an i_2 built from 0 and a j_2 holding the placeable to scope.d1.
 */
package app.compose;

import app.compose.i_2;
import app.compose.j_2;

public final class MeasureLayoutLambda implements kotlin.jvm.functions.Function3 {
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.layout.MeasureScope scope = (androidx.compose.ui.layout.MeasureScope) o;
        n2.e1_2 placeable = ((androidx.compose.ui.layout.Measurable) o1).Z(((m3.c_2) o2).a);
        int width = placeable.b;
        int height = placeable.c_4;
        i_2 firstBlock = new i_2(0);
        j_2 placementBlock = new j_2(placeable);
        return scope.d1(width, height, kotlin.collections.MapsKt.emptyMap(), firstBlock, placementBlock);
    }
}
