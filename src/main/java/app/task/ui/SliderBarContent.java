/*
 * Stores an action, a float and a flags int, and on invoke passes them with the Composer to
 * DialogActionsKt.DismissButton. The constructor takes the float first and the action last, while
 * DismissButton receives the action first.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderBarContent implements Function2 {
    public final Function0 action;
    public final float value;
    public final int flags;

    public SliderBarContent(float f, int i, Function0 function0) {
        this.action = function0;
        this.value = f;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on, so flags 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DialogActionsKt.DismissButton(this.action, this.value, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
