/*
 * Measure policy that derives a width and a height from two state values and the incoming
 * constraints. It measures the child once with constraints rebuilt from those numbers, then
 * reports the child's own size. TaggedCallback with type 0 places the child at 0,0.
 */
package app.compose;

import app.compose.q3_2;

public final class MeasurePolicyLambda implements kotlin.jvm.functions.Function3 {
    public final boolean fillMaxWidth;
    public final androidx.compose.runtime.u1_2 widthState;
    public final androidx.compose.runtime.u1_2 heightState;

    public MeasurePolicyLambda(boolean fillMaxWidth, androidx.compose.runtime.u1_2 widthState,
            androidx.compose.runtime.u1_2 heightState) {
        this.fillMaxWidth = fillMaxWidth;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.layout.MeasureScope scope = (androidx.compose.ui.layout.MeasureScope) o;
        androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) o1;
        m3.c_2 constraints = (m3.c_2) o2;
        long packed = constraints.a;
        float defaultSize = q3_2.a;
        // Width comes from m3.d_2.g with widthState.o() and the packed constraints; height comes
        // from m3.d_2.f the same way with heightState.o().
        int width = m3.d_2.g(widthState.o(), packed);
        long packedAgain = constraints.a;
        int height = m3.d_2.f(heightState.o(), packedAgain);
        boolean fill = this.fillMaxWidth;
        // When fillMaxWidth is true, min and max width both become the derived width, so a width
        // of 200 fixes the child at 200. Otherwise the values from m3.c_2.j and m3.c_2.h of the
        // incoming constraints are kept.
        int minWidth = fill ? width : m3.c_2.j(packedAgain);
        int maxWidth = !fill ? m3.c_2.h(packedAgain) : width;
        // The child's constraints are rebuilt by m3.c_2.a from the chosen widths and the derived
        // height.
        n2.e1_2 placeable = measurable.Z(m3.c_2.a(minWidth, constraints.a, maxWidth, 0, height, 4));
        int placeableWidth = placeable.b;
        int placeableHeight = placeable.c_4;
        TaggedCallback placeAction = new TaggedCallback(placeable, 0);
        // The layout size is the placeable's measured size, not the derived width and height
        // directly.
        return scope.x0(placeableWidth, placeableHeight, kotlin.collections.MapsKt.emptyMap(), placeAction);
    }
}
