/*
 * Re-emits a small text composable with a captured Modifier and string, in that order. Nothing is
 * trimmed or checked on the way. The int argument only has its type checked, and the flags start
 * from the force bit.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final Modifier $modifier;
    public final String $text;

    public LabelComposable(Modifier modifier, String str, int i) {
        this.$modifier = modifier;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreenKt.SmallText(this.$modifier, this.$text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
