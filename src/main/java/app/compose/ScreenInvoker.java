/*
 * Re-runs ScaffoldComposables.scaffold with thirteen captured values: seven slot lambdas, a
 * visibility flag, a config, a tooltip item, a modifier, an overlay lambda and padding. The
 * Composer is read from invoke's first argument and the second is ignored. Both flag words are
 * kept as given and adjusted only at call time, so one instance can be invoked many times with the
 * same resulting flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tooltip.TooltipTimings;

public final class ScreenInvoker implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function2 header;

    public final kotlin.jvm.functions.Function2 body;

    /**
     * footer is the only slot typed as a three-argument function; every other lambda field takes
     * two.
     */
    public final kotlin.jvm.functions.Function3 footer;

    public final kotlin.jvm.functions.Function2 sidebar;

    public final kotlin.jvm.functions.Function2 toolbar;

    public final kotlin.jvm.functions.Function2 fab;

    public final kotlin.jvm.functions.Function2 snackbar;

    /**
     * Passed to scaffold right after the seven slots and before config.
     */
    public final boolean visible;

    public final ScaffoldDefaults.Config config;

    public final TooltipTimings.Item item;

    public final app.ui.components.LayoutModifier modifier;

    public final kotlin.jvm.functions.Function2 overlay;

    public final app.layout.PaddingSpec shape;

    public final int changedFlags;

    /**
     * Second flag word; it reaches scaffold as the final argument, after changedFlags.
     */
    public final int extraFlags;

    public ScreenInvoker(kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 body,
                         kotlin.jvm.functions.Function3 footer, kotlin.jvm.functions.Function2 sidebar,
                         kotlin.jvm.functions.Function2 toolbar, kotlin.jvm.functions.Function2 fab,
                         kotlin.jvm.functions.Function2 snackbar, boolean visible,
                         ScaffoldDefaults.Config config, TooltipTimings.Item item,
                         app.ui.components.LayoutModifier modifier, kotlin.jvm.functions.Function2 overlay,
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
        Composer composer = (Composer) p1;
        // Both flag words go through RecomposeScopeImplKt.updateChangedFlags, but only changedFlags gets bit 0 forced on.
        // extraFlags keeps its stored bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int extraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments follow constructor order, so a reordering in either place must be matched in
        // the other.
        ScaffoldComposables.scaffold(header, body, footer, sidebar, toolbar, fab, snackbar, visible, config, item,
                modifier, overlay, shape, composer, flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
