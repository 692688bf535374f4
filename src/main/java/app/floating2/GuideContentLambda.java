/*
 * Compose content lambda that calls PermissionGuide with the captured content callback.
 */
package app.floating2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class GuideContentLambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 content;

    public GuideContentLambda(int mask, kotlin.jvm.functions.Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // The fixed value 7 goes through updateChangedFlags in place of the caller's flags, which
        // are only cast to Integer. The mask constructor argument is not kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        GuideComposables.PermissionGuide(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
