/*
 * Restart lambda that redraws a toggleable action bar from the captured selection state, label,
 * index and callbacks. It has the same shape as the other action-bar invoker and forwards the same
 * seven values.
 */
package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker5 implements Function2 {
    public final boolean selected;
    public final String label;
    public final int index;
    public final Function0 onSelect;
    public final Function0 onDeselect;
    public final Function1 onChange;
    /**
     * Changed-flags word from the original call. Each redraw reuses it.
     */
    public final int flags;

    public ComposeBlockInvoker5(boolean selected, String label, int index,
                                Function0 onSelect, Function0 onDeselect,
                                Function1 onChange, int flags) {
        this.selected = selected;
        this.label = label;
        this.index = index;
        this.onSelect = onSelect;
        this.onDeselect = onDeselect;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object s) {
        Composer composer = (Composer) c;
        ((Integer) s).intValue();
        // Bit 0 is set on the saved flags and the result is passed through updateChangedFlags
        // before it reaches the bar.
        int masked = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BrowserComposablesKt.ToggleableActionBar(this.selected, this.label, this.index,
                this.onSelect, this.onDeselect, this.onChange, composer, masked);
        return Unit.INSTANCE;
    }
}
