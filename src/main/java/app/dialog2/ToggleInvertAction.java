/*
 * A no-argument callback that hands the negation of a captured boolean to a Boolean callback; for
 * example, true is sent as false.
 */
package app.dialog2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvertAction implements Function0<Unit> {
    public final Function1<Boolean, Unit> $dialogState;
    public final boolean $enabled;

    public ToggleInvertAction(Function1 function1, boolean z) {
        this.$dialogState = function1;
        // Captured once, so repeated invokes send the same value unless a new instance is built.
        this.$enabled = z;
    }

    @Override
    public final Unit invoke() {
        Boolean newValueBoolean = !$enabled;
        $dialogState.invoke(newValueBoolean);
        return Unit.INSTANCE;
    }
}
