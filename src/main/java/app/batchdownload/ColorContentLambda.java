/*
 * Draws DownloadAnimationIcon again with the two packed color values, the size and the content
 * callback captured at construction, using the composer it is invoked with.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColorContentLambda implements Function2 {
    public final long color1;
    public final long color2;
    /**
     * Set from the constructor's width parameter.
     */
    public final float size;
    public final Function0 content;

    public ColorContentLambda(long color1, long color2, float width, Function0 content, int changed) {
        this.color1 = color1;
        this.color2 = color2;
        this.size = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The mask is always updateChangedFlags(3073), whatever changed value arrives.
        BatchDownloadScreenKt.DownloadAnimationIcon(color1, color2, size, content,(Composer) composer,  RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
