/*
 * Compose content lambda that replays a showResourceImage call with the captured modifier, count,
 * title, scale style, changed flags and mask.
 */
package app.preload;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final int count;
    public final int mask;
    public final layout.ContentScaleFit style;
    public final java.lang.String title;
    public final int changedFlags;

    public ImageContentLambda(androidx.compose.ui.Modifier modifier, int count, java.lang.String title, layout.ContentScaleFit style, int changedFlags, int mask) {
        this.modifier = modifier;
        this.count = count;
        this.title = title;
        this.style = style;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // The low force bit is ORed into the stored changedFlags before updateChangedFlags, so a
        // stored 6 becomes 7 and showResourceImage runs instead of skipping. The mask is passed
        // through unchanged as the final argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ResourceImageView.showResourceImage(this.modifier, this.count, this.title, this.style, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
