/*
 * Re-invokes CreationsContent with a captured Modifier, count, GenerateState and two no-argument
 * actions, as a (Composer, Int) function that ignores its Int.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final GenerateState generateState;
    public final Function0 action;
    public final Function0 secondaryAction;

    /**
     * The trailing int is not stored, and the mask passed on always starts from 1, so nothing of
     * the caller's mask survives the re-call.
     */
    public ToolbarContentLambda(Modifier modifier, int i, GenerateState generateState, Function0 function0, Function0 function02, int i2) {
        this.modifier = modifier;
        this.count = i;
        this.generateState = generateState;
        this.action = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the order CreationsContent takes them: modifier, count and state, then
        // both actions.
        CreationsScreenKt.CreationsContent(this.modifier, this.count, this.generateState, this.action, this.secondaryAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
