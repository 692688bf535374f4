/*
 * Replays the expired-dialog screen on the given Composer with the force bit set. It captures no
 * state, so every instance draws the same thing and any one can be reused.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultPreviewComposable implements Function2 {
    public DefaultPreviewComposable() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ExpiredDialogScreenKt.ExpiredDialogScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
