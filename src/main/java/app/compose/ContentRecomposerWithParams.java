/*
 * Function2 that calls i8_2.b with the content, modifier, two colors, width, elevation and click
 * handler captured at construction, plus the Composer it receives.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposerWithParams implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    /**
     * The two long colors are forwarded unchanged in this order, contentColor then borderColor, as
     * i8_2.b's third and fourth arguments.
     */
    public final long contentColor;
    public final long borderColor;
    public final int width;
    public final float shadowElevation;
    public final Function1 onClick;

    public ContentRecomposerWithParams(Function0 content, Modifier modifier, long contentColor, long borderColor, int width,
            float shadowElevation, Function1 onClick, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.width = width;
        this.shadowElevation = shadowElevation;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The flags come from a fixed value run through updateChangedFlags rather than from any
        // field, so every call passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196663);
        i8_2.b(this.content, this.modifier, contentColor, borderColor, width, shadowElevation, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
