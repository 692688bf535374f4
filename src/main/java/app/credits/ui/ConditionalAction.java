/*
 * No-argument callback that runs the wrapped action only when the flag given at construction is
 * true, and returns Unit either way; the flag cannot change afterwards.
 */
package app.credits.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 action;

    public ConditionalAction(boolean bl, Function0 function0) {
        this.condition = bl;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        boolean bl = this.condition;
        Function0 function0 = this.action;
        if (bl) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
