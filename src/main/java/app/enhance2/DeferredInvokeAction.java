/*
 * Turns a one-argument callback and a PhotoEnhanceResult captured at construction into a
 * no-argument action. Each invoke passes that same result to the callback and returns Unit.
 */
package app.enhance2;

import app.download.results.PhotoEnhanceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvokeAction implements Function0 {
    public final Function1 onSecondary;
    public final PhotoEnhanceResult onPrimary;

    public DeferredInvokeAction(Function1 function1, PhotoEnhanceResult primary) {
        this.onSecondary = function1;
        this.onPrimary = primary;
    }

    @Override
    public final Object invoke() {
        this.onSecondary.invoke(this.onPrimary);
        return Unit.INSTANCE;
    }
}
