/*
 * Bundles the full argument list of ButtonKt.ClickableButton, including a model, text, several
 * colors, spacing and size values and a click handler, and replays the call whenever invoked with
 * a Composer. The target takes two changed words and a defaults word, so the class keeps three
 * separate int fields and forwards them in that order after the composer. Only the first word gets
 * bit 0 forced before forwarding.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.graphics.Shape;
import app.graphics.VipManager;

import font.FontWeight;

import kotlin.Unit;

import rf.ColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextStyleAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final String text;
    public final int changedFlags2;
    public final long color;
    public final long secondaryColor;
    public final Shape textStyle;
    public final long letterSpacing;
    public final float lineHeight;
    public final long backgroundColor;
    public final long decorationColor;
    public final FontWeight fontFamily;
    public final VipManager textAlign;
    public final Function0 onClick;
    public final int defaultFlags;
    public final ColorScheme model;

    /**
     * The color, secondaryColor, letterSpacing, backgroundColor and decorationColor fields are all
     * longs, so a reordering here or in the forwarded call compiles and silently mixes them up;
     * the three ints come last and go out after the composer as changed, changed1 and
     * defaultFlags.
     */
    public TextStyleAction(Modifier modifier, ColorScheme model, String text, long color, long secondaryColor, Shape textStyle, long letterSpacing, float lineHeight, long backgroundColor, long decorationColor, FontWeight fontFamily, VipManager textAlign, Function0 onClick, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.model = model;
        this.text = text;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.backgroundColor = backgroundColor;
        this.decorationColor = decorationColor;
        this.fontFamily = fontFamily;
        this.textAlign = textAlign;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // A stored first word of 4 goes in as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word is passed through RecomposeScopeImplKt.updateChangedFlags without that bit added.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The defaultFlags word is passed through untouched.
        ButtonKt.ClickableButton(this.modifier, this.model, this.text, this.color, this.secondaryColor, this.textStyle, this.letterSpacing, this.lineHeight, this.backgroundColor, this.decorationColor, this.fontFamily, this.textAlign, this.onClick, composer, changed, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
