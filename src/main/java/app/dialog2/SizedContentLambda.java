/*
 * Compose content lambda that calls TypeLabel with the captured style and spacing.
 */
package app.dialog2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SizedContentLambda implements kotlin.jvm.functions.Function2 {

    public final media.MediaType2 style;
    public final float spacing;

    public SizedContentLambda(media.MediaType2 style, float spacing, int mask) {
        this.style = style;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // The fixed value 391 goes through updateChangedFlags instead of the caller's flags, which
        // are only cast to Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(391);
        QualitySelectorDialogKt.TypeLabel(this.style, this.spacing, composer, changed);
        return Unit.INSTANCE;
    }
}
