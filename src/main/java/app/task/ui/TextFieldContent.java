/*
 * Replays ButtonsKt.ButtonWithEnabledState with the captured text, packed colors, shape, border,
 * elevation, an enabled flag and a content lambda. Unlike TextContent it has no color scheme and
 * no third int, and it passes enabled just before the content lambda. changedFlags gets its low
 * bit set before updateChangedFlags, while defaultFlags is converted unchanged.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.StyleSpec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long containerColor;
    public final long contentColor;
    public final StyleSpec shape;
    public final long borderColor;
    public final float elevation;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    /**
     * Forwarded as is; this wrapper itself does not choose between the normal and the disabled
     * colors.
     */
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldContent(Modifier modifier, String text2, long j, long j2, StyleSpec shape2, long j3, float f, long j4, long j5, boolean z, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.text = text2;
        this.containerColor = j;
        this.contentColor = j2;
        this.shape = shape2;
        this.borderColor = j3;
        this.elevation = f;
        this.disabledContainerColor = j4;
        this.disabledContentColor = j5;
        this.enabled = z;
        this.content = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        Composer composer = function0;
        // For example, changedFlags 2 becomes 3 while defaultFlags 2 stays 2.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        Function0 function02 = this.content;
        // The Composer and the two converted flag ints close the argument list.
        ButtonsKt.ButtonWithEnabledState(modifier, text, containerColor, contentColor, shape, borderColor, elevation, disabledContainerColor, disabledContentColor, enabled, function02, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
