/*
 * Replays a call to ButtonsKt.ClickableSurface with the captured modifier, colors, shape,
 * elevation, click handler, border color and content slot. invoke takes the Composer, ignores the
 * Integer beyond its cast, and derives the changed flags from the captured flags with the lowest
 * bit forced on.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.StyleSpec;
import app.ui.components.ContentSlot;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerContent implements Function2 {
    public final Modifier modifier;
    /**
     * containerColor, contentColor and borderColor are packed color values stored as long.
     */
    public final long containerColor;
    public final long contentColor;
    public final StyleSpec shape;
    public final float elevation;
    public final Function0 onClick;
    public final long borderColor;
    public final ContentSlot layoutModifier;
    public final int flags;

    public ContainerContent(Modifier modifier, long j, long j2, StyleSpec shape2, float f, Function0 function0, long j3, ContentSlot modifier2, int i) {
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.shape = shape2;
        this.elevation = f;
        this.onClick = function0;
        this.borderColor = j3;
        this.layoutModifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, flags 0 gives 1 and flags 4 gives 5; an odd value is unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 function02 = this.onClick;
        // The Composer goes second to last and the converted flags go last.
        ButtonsKt.ClickableSurface(modifier, containerColor, contentColor, shape, elevation, function02, borderColor, layoutModifier, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
