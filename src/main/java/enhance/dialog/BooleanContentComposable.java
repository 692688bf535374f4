/*
 * Recomposition callback that draws LoadingAnimation again with the stored boolean, using changed
 * flags built from 1.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentComposable implements Function2 {
    public final boolean enabled;

    public BooleanContentComposable(boolean z, int i) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from updateChangedFlags(1) rather than the incoming integer, so every
        // restart passes the same value.
        EnhanceInterceptDialogKt.LoadingAnimation(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
