/*
 * A no-argument function that binds one ProcessErrorHandler to a one-argument callback. Each
 * invoke passes that same stored item to the callback and returns Unit.
 */
package aigc.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackItemAction implements Function0 {
    public final Function1 callback;
    public final ProcessErrorHandler item;

    public CallbackItemAction(Function1 function1, ProcessErrorHandler processErrorHandler) {
        this.callback = function1;
        this.item = processErrorHandler;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
