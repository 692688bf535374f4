/*
 * Turns the pending rows of ai_video_task_record into AigcVideoTaskRecord objects on a connection
 * Room supplies. invoke prepares one fixed SELECT and looks up each column's index by name once.
 * It then steps through the rows, reading each column with the getter for its stored type and
 * building one record per row. The statement is closed in a finally block, so it is released
 * whether the loop finishes or throws. VideoTaskDaoImpl.observePendingTasks wraps an instance in a
 * flow, so the list is read again whenever the table changes.
 */
package app.aigc.task

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import app.function.Invokable

// Reads every record whose status is -1, oldest first.
class PendingTasksQuery : Invokable<SQLiteConnection, List<AigcVideoTaskRecord>> {
    /**
     * The connection belongs to the caller and is neither opened nor closed here. When no row
     * matches, the result is an empty list, not null.
     */
    override fun invoke(connection: SQLiteConnection): List<AigcVideoTaskRecord> {
        // The SQL takes no bound arguments. Ascending createTime puts the smallest timestamp
        // first, and SQLite gives rows with equal createTime no fixed order.
        val statement = connection.prepare("SELECT * FROM ai_video_task_record WHERE status = -1 ORDER BY createTime ASC")
        try {
            // Indices are looked up by name rather than taken from the SELECT * order, so
            // reordering table columns does not shift the reads. A column missing from the table
            // throws here, before any row is read.
            val taskIdIndex = getColumnIndexOrThrow(statement, "taskId")
            val groupIdIndex = getColumnIndexOrThrow(statement, "groupId")
            val variationsIndex = getColumnIndexOrThrow(statement, "variations")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val startFrameIndex = getColumnIndexOrThrow(statement, "startFrame")
            val endFrameIndex = getColumnIndexOrThrow(statement, "endFrame")
            val createTimeIndex = getColumnIndexOrThrow(statement, "createTime")
            val aspectRatioIndex = getColumnIndexOrThrow(statement, "aspectRatio")
            val resolutionIndex = getColumnIndexOrThrow(statement, "resolution")
            val taskTypeIndex = getColumnIndexOrThrow(statement, "taskType")
            val genVideoIdIndex = getColumnIndexOrThrow(statement, "genVideoID")
            val genVideoUrlIndex = getColumnIndexOrThrow(statement, "genVideoUrl")
            val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
            val modelTypeIndex = getColumnIndexOrThrow(statement, "modelType")
            val subModelTypeIndex = getColumnIndexOrThrow(statement, "subModelType")
            val templateTypeIndex = getColumnIndexOrThrow(statement, "templateType")
            val localPathIndex = getColumnIndexOrThrow(statement, "localPath")
            val promptIndex = getColumnIndexOrThrow(statement, "prompt")
            val statusIndex = getColumnIndexOrThrow(statement, "status")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val descIndex = getColumnIndexOrThrow(statement, "desc")
            val startTriggerIndex = getColumnIndexOrThrow(statement, "startTrigger")
            val styleIdIndex = getColumnIndexOrThrow(statement, "styleId")
            val failReasonIndex = getColumnIndexOrThrow(statement, "failReason")
            val fromIndex = getColumnIndexOrThrow(statement, "from")
            val restoreCountIndex = getColumnIndexOrThrow(statement, "restoreCount")
            val templateIdIndex = getColumnIndexOrThrow(statement, "templateId")
            val templateItemIdIndex = getColumnIndexOrThrow(statement, "templateItemId")
            val premiumPackCountIndex = getColumnIndexOrThrow(statement, "premiumPackCount")
            val templateUniqueIdIndex = getColumnIndexOrThrow(statement, "templateUniqueId")
            val commonParamsIndex = getColumnIndexOrThrow(statement, "commonParams")
            val startImgLocalPathIndex = getColumnIndexOrThrow(statement, "startImgLocalPath")
            val endImgLocalPathIndex = getColumnIndexOrThrow(statement, "endImgLocalPath")
            val initialCreateTimeIndex = getColumnIndexOrThrow(statement, "initialCreateTime")
            val isViewedIndex = getColumnIndexOrThrow(statement, "isViewed")
            // Grows by one record per row stepped and is returned whole once the rows run out.
            val list = ArrayList<AigcVideoTaskRecord>()
            // step() moves to the next row and returns false after the last one, which ends the
            // loop. With zero matches the body never runs.
            while (statement.step()) {
                // Columns read without an isNull check (taskId, startFrame, endFrame, aspectRatio,
                // prompt, title, desc and the Long fields) are treated as always present. The
                // checked ones become null for SQL NULL.
                val taskId = statement.getText(taskIdIndex)
                val groupId = if (statement.isNull(groupIdIndex)) null else statement.getText(groupIdIndex)
                // SQLite integers come back as 64-bit Long, so Int fields go through toInt, which
                // keeps only the low 32 bits: 4294967297 becomes 1.
                val variations = if (statement.isNull(variationsIndex)) null else statement.getLong(variationsIndex).toInt()
                val duration = if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex).toInt()
                val startFrame = statement.getText(startFrameIndex)
                val endFrame = statement.getText(endFrameIndex)
                val createTime = statement.getLong(createTimeIndex)
                val aspectRatio = statement.getText(aspectRatioIndex)
                val resolution = if (statement.isNull(resolutionIndex)) null else statement.getText(resolutionIndex)
                val taskTypeValue = statement.getLong(taskTypeIndex)
                val taskType = taskTypeValue.toInt()
                val genVideoId = if (statement.isNull(genVideoIdIndex)) null else statement.getText(genVideoIdIndex)
                val genVideoUrl = if (statement.isNull(genVideoUrlIndex)) null else statement.getText(genVideoUrlIndex)
                val coverUrl = if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex)
                val modelType = if (statement.isNull(modelTypeIndex)) null else statement.getText(modelTypeIndex)
                val subModelType = if (statement.isNull(subModelTypeIndex)) null else statement.getText(subModelTypeIndex)
                val templateType = if (statement.isNull(templateTypeIndex)) null else statement.getText(templateTypeIndex)
                val localPath = if (statement.isNull(localPathIndex)) null else statement.getText(localPathIndex)
                val prompt = statement.getText(promptIndex)
                val statusValue = statement.getLong(statusIndex)
                val status = statusValue.toInt()
                val title = statement.getText(titleIndex)
                val desc = statement.getText(descIndex)
                val startTrigger = if (statement.isNull(startTriggerIndex)) null else statement.getText(startTriggerIndex)
                val styleId = if (statement.isNull(styleIdIndex)) null else statement.getText(styleIdIndex)
                val failReason = if (statement.isNull(failReasonIndex)) null else statement.getText(failReasonIndex)
                val from = if (statement.isNull(fromIndex)) null else statement.getText(fromIndex)
                val restoreCount = if (statement.isNull(restoreCountIndex)) null else statement.getLong(restoreCountIndex).toInt()
                // templateId stays a Long with no narrowing, matching the Long the DAO binds for
                // it.
                val templateId = if (statement.isNull(templateIdIndex)) null else statement.getLong(templateIdIndex)
                val templateItemId = if (statement.isNull(templateItemIdIndex)) null else statement.getLong(templateItemIdIndex).toInt()
                val premiumPackCountValue = statement.getLong(premiumPackCountIndex)
                val premiumPackCount = premiumPackCountValue.toInt()
                val templateUniqueId = if (statement.isNull(templateUniqueIdIndex)) null else statement.getText(templateUniqueIdIndex)
                val commonParams = if (statement.isNull(commonParamsIndex)) null else statement.getText(commonParamsIndex)
                val startImgLocalPath = if (statement.isNull(startImgLocalPathIndex)) null else statement.getText(startImgLocalPathIndex)
                val endImgLocalPath = if (statement.isNull(endImgLocalPathIndex)) null else statement.getText(endImgLocalPathIndex)
                val initialCreateTime = statement.getLong(initialCreateTimeIndex)
                // The DAO writes this column as 1 or 0. Any nonzero value reads as true, so 0
                // gives false and 2 gives true.
                val isViewed = statement.getLong(isViewedIndex).toInt() != 0
                // The arguments are positional, so their order must match AigcVideoTaskRecord's
                // constructor. Swapping two same-typed neighbours, such as title and desc, would
                // still compile but would put each value in the other's field.
                val record = AigcVideoTaskRecord(
                    taskId,
                    groupId,
                    variations,
                    duration,
                    startFrame,
                    endFrame,
                    createTime,
                    aspectRatio,
                    resolution,
                    taskType,
                    genVideoId,
                    genVideoUrl,
                    coverUrl,
                    modelType,
                    subModelType,
                    templateType,
                    localPath,
                    prompt,
                    status,
                    title,
                    desc,
                    startTrigger,
                    styleId,
                    failReason,
                    from,
                    restoreCount,
                    templateId,
                    templateItemId,
                    premiumPackCount,
                    templateUniqueId,
                    commonParams,
                    startImgLocalPath,
                    endImgLocalPath,
                    initialCreateTime,
                    isViewed
                )
                list.add(record)
            }
            return list
        } finally {
            // Runs after the return or after any throw from a lookup, step or getter, so the
            // prepared statement is always released.
            statement.close()
        }
    }
}
