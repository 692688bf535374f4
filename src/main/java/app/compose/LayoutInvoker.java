package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Deferred call to render on the stored ControlRenderer. It passes item together with the colors,
 * slots and both size bounds.
 */
public final class LayoutInvoker implements app.functions.Function2 {

    public final ControlRenderer state;

    public final ControlState item;

    public final androidx.compose.ui.d_2 modifier;

    public final boolean enabled;

    public final ControlColors shape;

    public final app.functions.Function2 content;

    public final app.functions.Function3 onClick;

    public final float minSize;

    public final float maxSize;

    public final int changedFlags;

    public final int extraFlags;

    public LayoutInvoker(ControlRenderer state, ControlState item, androidx.compose.ui.d_2 modifier,
                         boolean enabled, ControlColors shape, app.functions.Function2 content,
                         app.functions.Function3 onClick, float minSize, float maxSize,
                         int changedFlags, int extraFlags) {
        this.state = state;
        this.item = item;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.onClick = onClick;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // Bit 0 is forced on in changedFlags. extraFlags passes unchanged and p2 is never read.
        int flags = t2_2.b(changedFlags | 1);
        state.render(item, modifier, enabled, shape, content, onClick, minSize, maxSize, composer,
                flags, extraFlags);
        return app.core.Unit.INSTANCE;
    }
}
