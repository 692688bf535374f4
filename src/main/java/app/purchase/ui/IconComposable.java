/*
 * Replays the premium users avatars composable with a captured icon resource id and Modifier. Its
 * argument order differs from the other wrappers: the flags come second, the Composer third and
 * the Modifier last.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final int $iconRes;
    public final Modifier $modifier;

    public IconComposable(int i, int i2, Modifier modifier) {
        this.$iconRes = i;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        // Both leading parameters are plain ints, so swapping them would still compile but would
        // send the resource id as flags.
        PurchaseEntranceForBannerNormalKt.PremiumUsersAvatars(this.$iconRes, update, composer, this.$modifier);
        return Unit.INSTANCE;
    }
}
