/*
 * Shows CreationsScreenKt.LoadingIndicator with the captured Modifier, as a (Composer, Int)
 * function. The constructor's int is not stored, and the mask passed on always starts from 1.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreationsScreenKt.LoadingIndicator(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
