/*
 * Pins which task status values the helper predicates put in the retry and processing groups. The
 * order of the asserted lists also follows the order in which the enum declares its entries.
 */
package com.android.now.aiservice.core

import org.junit.Assert.assertEquals
import org.junit.Test

class TaskStatusKtTest {

    @Test
    fun historyRetriesExpiredFailedAndTimedOutTasksOnly() {
        // entries keeps declaration order, so the list compares both membership and order.
        val retry = TaskStatus.entries.filter { isRetryStatus(it.value) }
        assertEquals(listOf(TaskStatus.EXPIRED, TaskStatus.FAILED, TaskStatus.TIMEOUT, TaskStatus.UPLOAD_FAILED), retry)
    }

    @Test
    fun queuedAndGeneratingCountAsProcessing() {
        val processing = TaskStatus.entries.filter { isProcessingStatus(it.value) }
        assertEquals(listOf(TaskStatus.UPLOADING, TaskStatus.QUEUED, TaskStatus.SUBMITTED, TaskStatus.PROCESSING), processing)
        // The success and sensitive checks take raw status values, 5 and 9 here.
        assertEquals(true, isSuccessStatus(5))
        assertEquals(true, isSensitiveStatus(9))
    }
}
