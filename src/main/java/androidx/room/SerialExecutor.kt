/*
 * Serializes commands onto the wrapped executor: each is queued wrapped in z0_2 with this
 * instance, and activeTask tracks the one last handed over.
 */
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor constructor(@JvmField val executor: Executor) : Executor {
    @JvmField
    val tasks = ArrayDeque<Runnable>()
    @JvmField
    var activeTask: Runnable? = null
    @JvmField
    val lock: Any = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(z0_2(command, this))
            // Work starts only when nothing is active; otherwise the command waits until runNext
            // runs again.
            if (activeTask == null) {
                runNext()
            }
        }
    }

    fun runNext() {
        synchronized(lock) {
            val nextTask = tasks.poll()
            // An empty queue leaves activeTask null, so the next execute starts work itself.
            activeTask = nextTask
            if (nextTask != null) {
                executor.execute(nextTask)
            }
        }
    }
}
