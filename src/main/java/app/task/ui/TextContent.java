/*
 * Captures every argument of ButtonsKt.ButtonWithDefaults and replays the call with a Composer. It
 * carries three ints: changedFlags is converted with its low bit forced on, defaultFlags is
 * converted as it stands, and extraFlags goes through unchanged as the last argument. The label,
 * color scheme, packed colors, shape, border and elevation are forwarded in constructor order,
 * with the content lambda just before the Composer.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.StyleSpec;
import app.ui.theme.DownloaderColorScheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final DownloaderColorScheme colors;
    public final long containerColor;
    public final long contentColor;
    public final StyleSpec shape;
    public final long borderColor;
    public final float elevation;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Function0 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    public TextContent(Modifier modifier, String text2, DownloaderColorScheme colors2, long j, long j2, StyleSpec shape2, long j3, float f, long j4, long j5, Function0 function0, int i, int i2, int i3) {
        this.modifier = modifier;
        this.text = text2;
        this.colors = colors2;
        this.containerColor = j;
        this.contentColor = j2;
        this.shape = shape2;
        this.borderColor = j3;
        this.elevation = f;
        this.disabledContainerColor = j4;
        this.disabledContentColor = j5;
        this.content = function0;
        // changedFlags, defaultFlags and extraFlags fill the last three arguments of
        // ButtonWithDefaults in that order.
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        Composer composer = function0;
        // For example, changedFlags 4 becomes 5 before conversion, while defaultFlags 4 stays 4.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        int i = this.extraFlags;
        Function0 function02 = this.content;
        // Several long parameters sit side by side, so a reordering would still compile but swap
        // colors.
        ButtonsKt.ButtonWithDefaults(modifier, text, colors, containerColor, contentColor, shape, borderColor, elevation, disabledContainerColor, disabledContentColor, function02, composer, updateChangedFlags, updateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
