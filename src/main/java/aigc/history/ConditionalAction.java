/*
 * Wraps a no-argument action behind a flag that is fixed at construction. Invoke runs the action
 * only when the flag is true and returns Unit either way.
 */
package aigc.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalAction(boolean z, Function0 action) {
        this.enabled = z;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
