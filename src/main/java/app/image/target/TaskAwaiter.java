/*
 * Gets the result of a Play services Task from suspending code. A finished task is answered at
 * once. Otherwise a listener is added and the call returns whatever p() on the continuation object
 * gives.
 */
package app.image.target;

import com.google.android.gms.tasks.Task;

import app.layout.n1_2;

import java.util.concurrent.CancellationException;

import r70.m_2;

public final class TaskAwaiter {
    public static final Object await(Task task, n40.d_2 continuation) {
        try {
            // Failure is checked before cancellation, so a task that has an exception rethrows
            // that exception rather than a CancellationException.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            m_2 cancellableContinuation = new m_2<>(1, n1_2.e(continuation));
            cancellableContinuation.q();
            b80.b_2 listener = new b80.b_2<>(cancellableContinuation);
            task.addOnCompleteListener(b80.a_2.b, listener);
            Object result = cancellableContinuation.p();
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
