package app.dialog2;

import androidx.compose.runtime.t2_2;

import base.Unit;

/**
 * Renders the type label with the captured style and spacing; the constructor's mask argument is
 * not kept.
 */
public final class SizedContentLambda implements functions.Function2 {

    public final media.MediaType2 style;
    public final float spacing;

    public SizedContentLambda(media.MediaType2 style, float spacing, int mask) {
        this.style = style;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        // The incoming flags are only cast, which throws on null or a non-Integer; 391 is always
        // used.
        int changed = t2_2.b(391);
        QualitySelectorDialogKt.TypeLabel(this.style, this.spacing, composer, changed);
        return Unit.INSTANCE;
    }
}
