/*
 * Wrapper that renders WelfareDialogsKt.WelfareDialogFrame with a modifier, an enabled flag, two
 * callbacks and a ComposableLambdaImpl captured at construction.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareSwitchWrapper implements Function2 {
    public final int flags;

    public final Modifier modifier;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;

    /**
     * flags is the only int kept. It goes only into the changed value given to WelfareDialogFrame.
     */
    public WelfareSwitchWrapper(Modifier modifier, boolean enabled, Function0 onClick, Function0 onLongClick, androidx.compose.runtime.internal.ComposableLambdaImpl shape, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // flags is ORed with 1, so bit 0 is always set: flags 4 gives RecomposeScopeImplKt.updateChangedFlags(5). The incoming
        // changed value is only type-checked.
        int changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The field named shape holds a ComposableLambdaImpl and is passed unchanged as the fifth
        // argument.
        WelfareDialogsKt.WelfareDialogFrame(this.modifier, this.enabled, onClick, onLongClick, shape, comp, changedFlag);
        return Unit.INSTANCE;
    }
}
