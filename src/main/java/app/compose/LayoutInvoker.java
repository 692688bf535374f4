/*
 * Calls render on a captured ControlRenderer with a ControlState, modifier, enabled flag, colors,
 * two lambdas and a size range, all fixed at construction. The Composer comes from invoke's first
 * argument; the second is ignored. Drawing goes through the stored object's instance method rather
 * than a static composable, so the renderer instance decides the implementation.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutInvoker implements kotlin.jvm.functions.Function2 {

    public final ControlRenderer state;

    public final ControlState item;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final ControlColors shape;

    public final kotlin.jvm.functions.Function2 content;

    public final kotlin.jvm.functions.Function3 onClick;

    /**
     * minSize and maxSize go to render unchanged and in that order; nothing here compares them.
     */
    public final float minSize;

    public final float maxSize;

    public final int changedFlags;

    public final int extraFlags;

    public LayoutInvoker(ControlRenderer state, ControlState item, androidx.compose.ui.Modifier modifier,
                         boolean enabled, ControlColors shape, kotlin.jvm.functions.Function2 content,
                         kotlin.jvm.functions.Function3 onClick, float minSize, float maxSize,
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
        Composer composer = (Composer) p1;
        // Only changedFlags is adjusted, with bit 0 forced on; extraFlags is passed raw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        state.render(item, modifier, enabled, shape, content, onClick, minSize, maxSize, composer,
                flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
