/*
 * Completion callback for a launched job that sets the captured state to false when the
 * ValueSupplier reports not visible, and otherwise leaves it unchanged. The throwable is not
 * examined, so the same check runs after normal completion, failure or cancellation.
 */
package aigc.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.compose.ValueSupplier;

public final class JobCompletionHandler implements Function1 {
    public final ValueSupplier $job;
    public final MutableState $loading$delegate;

    public JobCompletionHandler(ValueSupplier valueSupplier, MutableState mutableState) {
        this.$job = valueSupplier;
        this.$loading$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (!this.$job.isVisible()) {
            this.$loading$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
