package app.enhance

import app.aigc.task.AigcVideoTaskRecord
import com.android.now.aiservice.core.isProcessingStatus

// True once the record's status is no longer a processing status.
internal object CompletedRecordPredicate {
    /**
     * Any status outside the processing set counts as completed, whatever its outcome.
     */
    fun test(record: AigcVideoTaskRecord): Boolean = !isProcessingStatus(record.status)
}
