/*
 * Single-thread queue: one lazily created shared instance owns an executor whose single worker
 * runs the tasks first in, first out.
 */
package app.config3

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the parser's background tasks one after another, in the order they were handed in, on one
 * thread of its own. A task queued behind the parser's setup runs once the setup is done.
 */
class TaskRunner private constructor() {
    /**
     * The worker is a daemon thread, so a pending task never keeps the JVM from exiting.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "parse-task-runner").apply { isDaemon = true }
    }

    /**
     * If a task throws, the executor replaces the dead worker, and queued tasks still run.
     */
    fun runTask(task: () -> Any?) {
        executor.execute { task() }
    }

    companion object {
        @JvmStatic
        val instance: TaskRunner by lazy { TaskRunner() }
    }
}
