/*
 * Click action that sends onChange the opposite of the visible flag, so true is reported as false.
 */
package aigc.hottemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertToggleAction implements Function0 {
    public final Function1 onChange;
    public final boolean visible;

    public InvertToggleAction(Function1 onChange, boolean visible) {
        this.onChange = onChange;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed at construction, so each call of one instance sends the same value.
        Boolean toggled = !this.visible;
        this.onChange.invoke(toggled);
        return Unit.INSTANCE;
    }
}
