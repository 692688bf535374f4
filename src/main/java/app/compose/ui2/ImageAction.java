/*
 * Stores the arguments for TextKt.TitleText and replays that call on invoke, giving it the
 * received Composer and a changed word built from the saved flags.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ImageAction implements Function2 {
    public final Modifier modifier;
    public final long background;
    public final String text;
    public final long color;
    public final FontWeight fontFamily;
    private final int changedFlags;

    /**
     * The background and color fields are both longs, so their order here and in the TitleText
     * call must match, or the two values swap without a compile error.
     */
    public ImageAction(Modifier modifier, long background, String text, long color, FontWeight fontFamily, int changedFlags) {
        this.modifier = modifier;
        this.background = background;
        this.text = text;
        this.color = color;
        this.fontFamily = fontFamily;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // The caller's change flags are used, with the force bit set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextKt.TitleText(this.modifier, this.background, this.text, this.color, this.fontFamily, composer, changed);
        return Unit.INSTANCE;
    }
}
