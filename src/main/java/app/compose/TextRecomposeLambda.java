package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import home.HomeText;

import w40.p_2;

/**
 * Re-invokes ComposeComponents.text with the captured arguments.
 */
public final class TextRecomposeLambda implements p_2 {
    public final HomeText text;
    public final l1.f_2 style;
    public final TextOverflow overflow;
    public final d_2 modifier;
    public final boolean softWrap;
    public final l1.f_2 colors;
    public final int changedBits;

    public TextRecomposeLambda(HomeText text, l1.f_2 style, TextOverflow overflow, d_2 modifier, boolean softWrap, l1.f_2 colors, int changedBits) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.modifier = modifier;
        this.softWrap = softWrap;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set before passing through t2_2.b; the other arguments go through
        // unchanged.
        int changed = t2_2.b(this.changedBits | 1);
        ComposeComponents.text(text, style, overflow, modifier, softWrap, colors, composer, changed);
        return d0_2.a;
    }
}
