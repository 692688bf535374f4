/*
 * Recomposition callback that calls the host dialog's Content again with flags built from 1, not
 * from the integer it is given, after checking that the argument is an Integer.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposableWithIndex implements Function2 {
    public final EnhancingDialog host;

    public DelegatingComposableWithIndex(EnhancingDialog enhancingDialog, int i) {
        this.host = enhancingDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        this.host.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
