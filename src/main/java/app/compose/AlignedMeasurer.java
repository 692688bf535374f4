/*
 * Measures one child with the incoming constraints and reports a layout of exactly the child's
 * size. The layout carries a single alignment line, ra_2.e, at the computed position, and the
 * child is placed at the origin through OriginPlacer.
 */
package app.compose;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import app.media4.c_2;
import app.media4.i_2;
import n2.e1_2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import n2.u1_2;

public final class AlignedMeasurer implements Function3 {
    public final bb_2 config;

    public AlignedMeasurer(bb_2 config) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        MeasureScope scope = (MeasureScope) o;
        // Z measures the child with the constraints held in the third argument's a field; the
        // result's b and c_4 are then used as the layout width and height.
        e1_2 placeable = ((Measurable) o1).Z(((c_2) o2).a);
        // Alignment line position: half the size along the orientation's cross axis
        int linePosition = i_2.a(Float.NaN, Float.NaN)
                ? this.config.l == e0.d1_2.Vertical ? placeable.b / 2 : placeable.c_4 / 2
                : scope.l1(Float.NaN);
        int width = placeable.b;
        int height = placeable.c_4;
        u1_2 line = ra_2.e;
        Integer position = linePosition;
        return scope.x0(width, height, MapsKt.mapOf(new Pair<>(line, position)), new OriginPlacer(placeable));
    }
}
