/*
 * Captures the full argument list of ButtonsKt.PlainTextButton and calls it again when invoked
 * with a Composer. The label text, color scheme, packed colors, shape, border, elevation and
 * content lambda are forwarded in constructor order.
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

public final class LabelContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final DownloaderColorScheme colors;
    public final long containerColor;
    public final long contentColor;
    public final StyleSpec shape;
    public final long borderColor;
    public final float elevation;
    /**
     * disabledContainerColor and disabledContentColor are forwarded after elevation, in that
     * order.
     */
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Function0 content;

    public LabelContent(Modifier modifier, String text2, DownloaderColorScheme colors2, long j, long j2, StyleSpec shape2, long j3, float f, long j4, long j5, Function0 function0, int i) {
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // A constant input of 1 means no captured changed bits reach PlainTextButton.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Several neighbouring parameters are long, so a reordering would still compile but pass
        // colors into the wrong slots; the Composer goes second to last.
        ButtonsKt.PlainTextButton(modifier, text, colors, containerColor, contentColor, shape, borderColor, elevation, disabledContainerColor, disabledContentColor, content, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
