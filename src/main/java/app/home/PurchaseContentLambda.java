/*
 * Renders NetworkUnavailableMessage with only the composer and the changed flags when Compose
 * invokes it. It holds no state.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PurchaseContentLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer. RecomposeScopeImplKt.updateChangedFlags always gets 1.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The composer is the first argument and the updated flags the second.
        InsHomeScreenKt.NetworkUnavailableMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
