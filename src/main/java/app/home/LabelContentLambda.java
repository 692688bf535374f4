/*
 * Renders RecentItemLabel with a stored label, modifier, size and style each time Compose invokes
 * it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelContentLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed to RecentItemLabel as its third argument, right after the modifier.
     */
    public final float size;
    public final int style;

    public LabelContentLambda(String str, androidx.compose.ui.Modifier modifier, float f, int style, int i) {
        this.label = str;
        this.modifier = modifier;
        this.size = f;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer. RecomposeScopeImplKt.updateChangedFlags gets 49, and size and style pass through
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // Argument order is label, modifier, size, style, then the composer and the changed flags.
        RecentItemComposablesKt.RecentItemLabel(this.label, this.modifier, this.size, this.style, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
