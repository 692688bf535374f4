package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CardComposables.card. Bit 0 is forced on in changedFlags on each call,
 * extraFlags passes unchanged, and p2 is never read.
 */
public final class SectionInvoker implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final app.graphics.ShapeSpec colors;

    public final SectionColors shape;

    public final SectionElevation state;

    public final app.layout.PaddingSpec interactionState;

    public final app.ui.components.LayoutModifier contentColor;

    public final int changedFlags;

    public final int extraFlags;

    public SectionInvoker(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
                          app.graphics.ShapeSpec colors, SectionColors shape,
                          SectionElevation state, app.layout.PaddingSpec interactionState,
                          app.ui.components.LayoutModifier contentColor, int changedFlags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.state = state;
        this.interactionState = interactionState;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CardComposables.card(onClick, modifier, enabled, colors, shape, state, interactionState, contentColor,
                composer, flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
