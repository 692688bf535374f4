/*
 * Holds one measured placeable and an offset. When invoked with the placement receiver, it passes
 * 0 horizontally and the negated offset vertically, so an offset of 8 gives a y of -8.
 */
package app.tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Places the placeable shifted up by the offset.
public final class ShiftLeadingAction implements Function1 {
    public final /* synthetic */ n2.e1_2 slots;
    public final /* synthetic */ int offset;

    public ShiftLeadingAction(n2.e1_2 placeable, int offset) {
        this.slots = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        n2.e1_2.a_2.d((n2.e1_2.a_2) obj, this.slots, 0, -this.offset);
        return Unit.INSTANCE;
    }
}
