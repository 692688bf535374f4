/*
 * Holds the executor that callbacks run on, falling back to the executor in t_2.d when none is
 * given.
 */
package app.storage2;

import com.google.firebase.storage.t_2;

import java.util.concurrent.Executor;

public final class CallbackExecutor {
    public final Executor executor;

    public CallbackExecutor(Executor executor) {
        if (executor == null) {
            this.executor = t_2.d;
        } else {
            this.executor = executor;
        }
    }
}
