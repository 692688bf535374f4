/*
 * Draws FloatingRemindDialogKt.FloatingRemindDialog with the captured enabled flag, the two
 * Function0 callbacks and the Function1 content, using the Composer it is invoked with. The second
 * invoke argument is ignored and Unit is returned.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The flags constructor argument is not kept. Each call passes the constant RecomposeScopeImplKt.updateChangedFlags(49) with the
 * four captured values.
 */
public final class ToggleContentLambda implements Function2 {

    public final boolean enabled;
    public final Function0 primary;
    public final Function0 secondary;
    public final Function1 content;

    public ToggleContentLambda(boolean enabled, Function0 primary, Function0 secondary, Function1 content, int flags) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(49);
        // Arguments go in order: enabled, primary, secondary, content. primary and secondary share
        // a type, so swapping them would still compile.
        FloatingRemindDialogKt.FloatingRemindDialog(this.enabled, this.primary, this.secondary, this.content, composer, i2);
        return Unit.INSTANCE;
    }
}
