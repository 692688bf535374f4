package app.tooltip;

import kotlin.jvm.functions.Function3;

// Compose layout measure lambda: measures the content with twice the inset added vertically,
// reports the measured height minus that amount and places the content shifted up by the inset.
public final class LayoutMeasureAction implements Function3 {

    @Override
    public final Object invoke(Object obj, Object measurableObj, Object constraintsObj) {
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) obj;
        androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) measurableObj;
        long constraints = ((m3.c_2) constraintsObj).a;
        int inset = measureScope.l1(ProductMgr.inset);
        // The vertical limits are loosened by twice the inset so the content can measure taller
        // than the incoming constraints.
        n2.e1_2 placeable = measurable.Z(m3.d_2.i(0, inset * 2, constraints));
        // With inset 8 and a measured height of 100, the reported height is 84.
        return measureScope.x0(placeable.b, placeable.c_4 - inset * 2, kotlin.collections.MapsKt.emptyMap(), new ShiftLeadingAction(placeable, inset));
    }
}
