/*
 * Composable body that draws the floating permission dialog content for a stored FragmentActivity
 * and callback. The third constructor argument is dropped. Both stored values are passed through
 * unchanged on every invocation, so the composable always gets the same activity and callback this
 * instance was built with.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentActivity;

public final class ActivityComposeLambda implements kotlin.jvm.functions.Function2 {
    public final FragmentActivity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public ActivityComposeLambda(FragmentActivity activity, kotlin.jvm.functions.Function0 callback, int i) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever p2 holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FloatingPermissionDialogKt.PermissionDialogContent(this.activity, this.callback, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
