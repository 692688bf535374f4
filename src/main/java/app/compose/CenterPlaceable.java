/*
 * Placement callback that centers one placeable inside a width-by-height area by offsetting it by
 * half the leftover space on each axis, rounded to whole pixels.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import n2.e1_2;

public final class CenterPlaceable implements Function1 {
    public final int width;
    public final e1_2 placeable;
    public final int height;

    public CenterPlaceable(int width, int height, e1_2 placeable) {
        this.width = width;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o) {
        e1_2.a_2 scope = (e1_2.a_2) o;
        e1_2 placeable = this.placeable;
        int placeableWidth = placeable.b;
        // Example: width 100 and placeable width 41 give 59 / 2 = 29.5, which rounds to 30; a
        // placeable wider than the area can give a negative offset.
        int x = MathKt.roundToInt((this.width - placeableWidth) / 2.0F);
        int placeableHeight = placeable.c_4;
        // Centers the placeable inside width x height
        e1_2.a_2.d(scope, placeable, x, MathKt.roundToInt((height - placeableHeight) / 2.0F));
        return Unit.INSTANCE;
    }
}
