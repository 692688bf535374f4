/*
 * Captures the arguments of one ComposeComponents.text call so that it can be repeated with a
 * Composer given at invoke time. These are the HomeText, two composable lambdas, the TextOverflow,
 * the modifier and the softWrap flag.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import home.HomeText;

import kotlin.jvm.functions.Function2;

public final class TextRecomposeLambda implements Function2 {
    public final HomeText text;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl style;
    public final TextOverflow overflow;
    public final Modifier modifier;
    public final boolean softWrap;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * This is the only flags field. No default-parameter mask is kept, so after its captured
     * arguments the forwarded call receives only the Composer and the adjusted flags.
     */
    public final int changedBits;

    public TextRecomposeLambda(HomeText text, androidx.compose.runtime.internal.ComposableLambdaImpl style, TextOverflow overflow, Modifier modifier, boolean softWrap, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedBits) {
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
        // The low bit is set before passing through RecomposeScopeImplKt.updateChangedFlags; the other arguments go through
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Capture order is preserved, and the Integer second argument of invoke is not forwarded.
        ComposeComponents.text(text, style, overflow, modifier, softWrap, colors, composer, changed);
        return Unit.INSTANCE;
    }
}
