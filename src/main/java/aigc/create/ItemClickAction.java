/*
 * Adapts a one-argument selection callback into a no-argument action by fixing the index at
 * construction. Each invoke passes that index, boxed as an Integer, to onSelect and returns Unit.
 */
package aigc.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int index;
    public final Function1 onSelect;

    public ItemClickAction(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(Integer.valueOf(index));
        return Unit.INSTANCE;
    }
}
