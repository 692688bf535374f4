/*
 * Restart lambda that redraws one item overlay from the arguments captured at construction.
 * Compose calls invoke with the composer and an int whose value is read but not used.
 */
package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker implements Function2 {
    public final int index;
    public final int count;
    public final BrowserAction action;
    public final Function1 onClick;
    /**
     * Changed-flags word from the original call, reused on every redraw.
     */
    public final int flags;

    public ComposeBlockInvoker(int index, int count, BrowserAction action,
                               Function1 onClick, int flags) {
        this.index = index;
        this.count = count;
        this.action = action;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object s) {
        Composer composer = (Composer) c;
        ((Integer) s).intValue();
        // Bit 0 is set on the saved flags, and the result of updateChangedFlags becomes the
        // overlay's changed-flags argument.
        int masked = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BrowserComposablesKt.ItemOverlay(this.index, this.count, this.action, this.onClick,
                composer, masked);
        return Unit.INSTANCE;
    }
}
