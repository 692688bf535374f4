/*
 * The work runs again on every resolve; its result is never cached.
 */
package tasks

/** Work kept until it is resolved; resolving runs it and returns its result. */
class PendingTask(private val work: () -> Any?) {
    companion object {
        @JvmStatic
        fun resolve(task: PendingTask): Any? = task.work()
    }
}
