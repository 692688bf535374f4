/*
 * Recomposition callback whose kind picks the composable to call again. Kind 0 draws a
 * SettingsItem from a MoreAction and a click action. Any other kind draws the imported
 * PremiumScreen from a VipUpgradeViewModel and a Modifier.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.more.MoreAction;
import app.purchase.screens.VipUpgradeViewModel;
import app.purchase.ui.PremiumScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoutedComposable implements Function2 {
    /**
     * Set from the constructor's last int argument, not from its first one.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public RoutedComposable(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                SettingsItemKt.SettingsItem((MoreAction) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // This PremiumScreen comes from the imported app.purchase.ui class, which shadows
                // the same-named class in this package that takes an int and callbacks.
                PremiumScreenKt.PremiumScreen((VipUpgradeViewModel) this.first, (Modifier) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
