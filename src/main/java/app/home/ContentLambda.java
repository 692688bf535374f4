/*
 * Renders HowToDownloadButton with a stored action when Compose invokes it with a composer, then
 * returns kotlin.Unit.INSTANCE.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;

    public ContentLambda(int i, kotlin.jvm.functions.Function0 function0) {
        this.content = function0;
    }

    /**
     * obj2 must be a non-null Integer. RecomposeScopeImplKt.updateChangedFlags always gets 7 before HowToDownloadButton runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The action goes first, then the composer, then the flags. The flags never depend on what
        // the caller passed.
        InsHomeScreenKt.HowToDownloadButton(this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
