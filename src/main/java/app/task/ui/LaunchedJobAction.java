/*
 * Action that launches DismissActionCoroutine on scope for job and attaches JobCompletionHandler,
 * so onDone can fire once that coroutine finishes.
 */
package app.task.ui;

import app.compose.ValueSupplier;

import kotlin.Unit;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchedJobAction implements Function0 {
    public final CoroutineScope scope;
    public final ValueSupplier job;
    public final Function0 onDone;

    public LaunchedJobAction(ValueSupplier job, CoroutineScope scope, Function0 onDone) {
        this.scope = scope;
        this.job = job;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ValueSupplier job = this.job;
        // A fresh block is built on each invocation, so every call launches its own coroutine and
        // attaches its own completion handler.
        DismissActionCoroutine block = new DismissActionCoroutine(job, null);
        // onDone only runs if the job is no longer active once the launched coroutine completes
        CoroutineLauncher.launch(scope, null, null, block, 3).invokeOnCompletion(new JobCompletionHandler(job, onDone));
        return Unit.INSTANCE;
    }
}
