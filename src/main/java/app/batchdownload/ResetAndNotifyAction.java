/*
 * Reports a captured MediaFilterType to a callback, then sets a shared boolean state to false.
 * Because the callback runs first, it still sees the flag's old value.
 */
package app.batchdownload;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetAndNotifyAction implements Function0 {
    public final Function1 callback;
    public final MediaFilterType state;
    public final MutableState flag;
    public ResetAndNotifyAction(Function1 callback, MediaFilterType state, MutableState flag) {
        this.callback = callback;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        callback.invoke(state);
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
