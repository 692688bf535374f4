/*
 * Runs the wrapped callback and returns Unit. Both branches of the caseId switch do the same
 * thing, so the id never changes the outcome.
 */
package app.fendaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackSupplier implements Function0 {

    public final int caseId;
    public final Function0 callback;

    public CallbackSupplier(int caseId, Function0 callback) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
