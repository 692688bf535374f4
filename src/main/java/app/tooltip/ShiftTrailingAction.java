/*
 * Holds one measured placeable and an offset. When invoked with the placement receiver, it passes
 * the negated offset horizontally and 0 vertically, so an offset of 8 gives an x of -8.
 */
package app.tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Places the placeable shifted left by the offset.
public final class ShiftTrailingAction implements Function1 {
    public final /* synthetic */ n2.e1_2 slots;
    public final /* synthetic */ int offset;

    public ShiftTrailingAction(n2.e1_2 placeable, int offset) {
        this.slots = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        n2.e1_2.a_2.d((n2.e1_2.a_2) obj, this.slots, -this.offset, 0);
        return Unit.INSTANCE;
    }
}
