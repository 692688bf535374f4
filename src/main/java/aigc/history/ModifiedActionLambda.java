/*
 * Composable restart lambda for HistoryScreenKt.ActionButton. On every invoke it forwards the
 * captured Modifier and no-argument action, together with the composer from the first argument.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedActionLambda implements Function2 {
    public final Function0 onAction;
    public final Modifier modifier;

    public ModifiedActionLambda(int i, Modifier modifier, Function0 function0) {
        this.onAction = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onAction;
        Modifier modifier = this.modifier;
        // ActionButton takes the flags first and the composer second, unlike the other restart
        // lambdas here, which pass the composer and then the flags last.
        HistoryScreenKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, modifier, function0);
        return Unit.INSTANCE;
    }
}
