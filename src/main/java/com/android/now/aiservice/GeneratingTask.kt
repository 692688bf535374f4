/*
 * MivoViaTaskHelper creates one per running task. It updates progress while polling and keeps the
 * polling coroutine in job, so that deleting the task can cancel it.
 */
package com.android.now.aiservice

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** A task the core is working on now, with its progress in percent (0 to 99 until it ends). */
class GeneratingTask(
    val taskId: String,
    val progress: MutableStateFlow<Int> = MutableStateFlow(0),
) {
    /**
     * Volatile because the job is written and cancelled from different threads.
     */
    @Volatile
    internal var job: Job? = null
}
