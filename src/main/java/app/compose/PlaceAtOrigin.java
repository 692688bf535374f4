/*
 * Placement callback that places the captured placeable at (0, 0) in the given scope and returns
 * Unit, in the same way as OriginPlacer.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import n2.e1_2;

public final class PlaceAtOrigin implements Function1 {
    public final e1_2 placeable;

    public PlaceAtOrigin(e1_2 placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object o) {
        e1_2.a_2.d((e1_2.a_2) o, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
