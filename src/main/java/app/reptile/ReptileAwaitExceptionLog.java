/*
 * In mode 0, builds on demand a log line for an exception caught while awaiting a parse. Any other
 * mode runs value as a callback and returns Unit.
 */
package app.reptile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReptileAwaitExceptionLog implements Function0 {
    public final int mode;

    public final Object value;
    public ReptileAwaitExceptionLog(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "reptileParse: await exception: " + ((Exception) this.value);
            default:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
        }
    }
}
