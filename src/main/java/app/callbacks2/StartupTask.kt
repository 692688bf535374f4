/*
 * Runnable for startup work. Kind 0 calls B5.H. Any other kind marks the menu icon task as in
 * progress and starts it in a coroutine running on TaskExecutors.executor.
 */
package app.callbacks2

import com.inmobi.media.B5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import menuicon.MenuIconTask
import menuicon.MenuIconTaskManager
import taskexec.TaskExecutors
import taskstate.TaskStatus

class StartupTask private constructor(val kind: Int) : Runnable {
    /**
     * The public constructor always selects kind 0; other kinds come only through the private
     * constructor.
     */
    constructor() : this(0)

    override fun run() {
        when (kind) {
            0 -> B5.H()
            else -> {
                Logger.debug { "content startMenuIcon begin" }
                // Status is set to DOING before the coroutine is launched, so it is already set
                // when run() returns.
                MenuIconTaskManager.setStatus(TaskStatus.DOING)
                val task = MenuIconTask()
                Logger.debug { "content startMenuIcon launch" }
                // A new CoroutineScope with its own job is created on each run, so the launched
                // task is not bound to any lifecycle.
                CoroutineScope(TaskExecutors.executor.asCoroutineDispatcher()).launch { task.start() }
            }
        }
    }
}
