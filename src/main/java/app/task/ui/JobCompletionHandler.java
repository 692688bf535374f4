/*
 * Completion callback that receives the finishing Throwable, or null on normal completion, and
 * runs onDone only when job reports it is no longer active; the Throwable itself is not inspected.
 */
package app.task.ui;

import app.compose.ValueSupplier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobCompletionHandler implements Function1 {
    public final ValueSupplier job;
    public final Function0 onDone;

    public JobCompletionHandler(ValueSupplier job, Function0 function0) {
        this.job = job;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable useItToBeAbstract = (Throwable) obj;
        if (!this.job.isActive()) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
