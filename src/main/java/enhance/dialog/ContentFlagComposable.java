/*
 * Recomposition callback that calls PremiumUpgradeButton again with the stored content lambda and
 * the saved changed flags.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentFlagComposable implements Function2 {
    public final Function1 content;
    public final int flags;

    public ContentFlagComposable(Function1 function1, int i) {
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps the saved bits and adds bit 0; for example, a saved 6 becomes 7 before
        // updateChangedFlags.
        PremiumScreenKt.PremiumUpgradeButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
