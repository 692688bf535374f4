package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.tooltip.TooltipTimings;

/**
 * Deferred call to scaffold. Keep the slot order matching its parameters: most slots share the
 * Function2 type, so a swap would still compile.
 */
public final class ScreenInvoker implements app.functions.Function2 {

    public final app.functions.Function2 header;

    public final app.functions.Function2 body;

    public final app.functions.Function3 footer;

    public final app.functions.Function2 sidebar;

    public final app.functions.Function2 toolbar;

    public final app.functions.Function2 fab;

    public final app.functions.Function2 snackbar;

    public final boolean visible;

    public final ScaffoldDefaults.Config config;

    public final TooltipTimings.Item item;

    public final app.ui.components.LayoutModifier modifier;

    public final app.functions.Function2 overlay;

    public final app.layout.PaddingSpec shape;

    public final int changedFlags;

    public final int extraFlags;

    public ScreenInvoker(app.functions.Function2 header, app.functions.Function2 body,
                         app.functions.Function3 footer, app.functions.Function2 sidebar,
                         app.functions.Function2 toolbar, app.functions.Function2 fab,
                         app.functions.Function2 snackbar, boolean visible,
                         ScaffoldDefaults.Config config, TooltipTimings.Item item,
                         app.ui.components.LayoutModifier modifier, app.functions.Function2 overlay,
                         app.layout.PaddingSpec shape, int changedFlags, int extraFlags) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.sidebar = sidebar;
        this.toolbar = toolbar;
        this.fab = fab;
        this.snackbar = snackbar;
        this.visible = visible;
        this.config = config;
        this.item = item;
        this.modifier = modifier;
        this.overlay = overlay;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // Both flag words go through t2_2.b, but only changedFlags gets bit 0 forced on.
        // extraFlags keeps its stored bits.
        int flags = t2_2.b(changedFlags | 1);
        int extraFlags = t2_2.b(this.extraFlags);
        ScaffoldComposables.scaffold(header, body, footer, sidebar, toolbar, fab, snackbar, visible, config, item,
                modifier, overlay, shape, composer, flags, extraFlags);
        return app.core.Unit.INSTANCE;
    }
}
