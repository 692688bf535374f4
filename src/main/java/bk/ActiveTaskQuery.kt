/*
 * Serves as a two-mode callback selected by the kind integer fixed at construction. Kind 0
 * receives the Boolean that FetchCompleteListener passes after a fetch attempt and sets the shared
 * RemoteConfigState.connectionState flow to true. Any other kind treats its argument as a
 * SQLiteConnection and reads the task records whose status is 1 or 3. It maps each row into an
 * AigcVideoTaskRecord and returns the list in ascending createTime order. PendingTaskQuery repeats
 * the same row mapping with a status 0 filter, so a schema change must be made in both.
 */
package bk

import app.aigc.task.AigcVideoTaskRecord
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class ActiveTaskQuery(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is typed Any? because the branches return different things: Unit for kind 0 and
     * an ArrayList of records for every other kind. Callers must cast according to the kind they
     * constructed.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The cast only checks the argument's type; a non-Boolean value throws
            // ClassCastException before the flow is touched.
            input as Boolean
            RemoteConfigState.connectionState.value = true
            Unit
        }
        else -> {
            // A kind other than 0 given anything but a SQLiteConnection fails here with
            // ClassCastException, before any statement is prepared.
            val connection = input as SQLiteConnection
            // Rows with status 1 or 3 are selected, earliest createTime first. An empty table or
            // no matching row yields an empty list.
            val statement = connection.prepare("SELECT * FROM ai_video_task_record WHERE status in (1,3) ORDER BY createTime ASC")
            val list = ArrayList<AigcVideoTaskRecord>()
            // The try begins right after prepare, so the finally below closes the statement even
            // when a column lookup or a read throws.
            try {
                // Each index is resolved once, before stepping, and reused for every row.
                // getColumnIndexOrThrow throws if a name is absent, so these strings must match
                // the table exactly, including the mixed-case genVideoID.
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
                // step() loads the next row and returns false after the last one, which ends the
                // loop.
                while (statement.step()) {
                    val taskId = statement.getText(taskIdIndex)
                    // Columns that may hold SQL NULL are checked with isNull and mapped to Kotlin
                    // null. The rest, such as taskId, startFrame and prompt, are read directly, so
                    // the mapping assumes they never hold NULL.
                    val groupId = if (statement.isNull(groupIdIndex)) null else statement.getText(groupIdIndex)
                    // Integers are read as 64-bit longs and narrowed with toInt, which keeps only
                    // the low 32 bits: a stored 4294967297 becomes 1. Integer.valueOf boxes the
                    // value for the nullable Int parameter.
                    val variations = if (statement.isNull(variationsIndex)) null else Integer.valueOf(statement.getLong(variationsIndex).toInt())
                    val duration = if (statement.isNull(durationIndex)) null else Integer.valueOf(statement.getLong(durationIndex).toInt())
                    val startFrame = statement.getText(startFrameIndex)
                    val endFrame = statement.getText(endFrameIndex)
                    val createTime = statement.getLong(createTimeIndex)
                    val aspectRatio = statement.getText(aspectRatioIndex)
                    val resolution = if (statement.isNull(resolutionIndex)) null else statement.getText(resolutionIndex)
                    val taskType = statement.getLong(taskTypeIndex).toInt()
                    val genVideoId = if (statement.isNull(genVideoIdIndex)) null else statement.getText(genVideoIdIndex)
                    val genVideoUrl = if (statement.isNull(genVideoUrlIndex)) null else statement.getText(genVideoUrlIndex)
                    val coverUrl = if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex)
                    val modelType = if (statement.isNull(modelTypeIndex)) null else statement.getText(modelTypeIndex)
                    val subModelType = if (statement.isNull(subModelTypeIndex)) null else statement.getText(subModelTypeIndex)
                    val templateType = if (statement.isNull(templateTypeIndex)) null else statement.getText(templateTypeIndex)
                    val localPath = if (statement.isNull(localPathIndex)) null else statement.getText(localPathIndex)
                    val prompt = statement.getText(promptIndex)
                    val status = statement.getLong(statusIndex).toInt()
                    val title = statement.getText(titleIndex)
                    val desc = statement.getText(descIndex)
                    val startTrigger = if (statement.isNull(startTriggerIndex)) null else statement.getText(startTriggerIndex)
                    val styleId = if (statement.isNull(styleIdIndex)) null else statement.getText(styleIdIndex)
                    val failReason = if (statement.isNull(failReasonIndex)) null else statement.getText(failReasonIndex)
                    val from = if (statement.isNull(fromIndex)) null else statement.getText(fromIndex)
                    val restoreCount = if (statement.isNull(restoreCountIndex)) null else Integer.valueOf(statement.getLong(restoreCountIndex).toInt())
                    // templateId alone keeps the full 64-bit value, boxed as java.lang.Long.
                    val templateId = if (statement.isNull(templateIdIndex)) null else java.lang.Long.valueOf(statement.getLong(templateIdIndex))
                    val templateItemId = if (statement.isNull(templateItemIdIndex)) null else Integer.valueOf(statement.getLong(templateItemIdIndex).toInt())
                    val premiumPackCount = statement.getLong(premiumPackCountIndex).toInt()
                    val templateUniqueId = if (statement.isNull(templateUniqueIdIndex)) null else statement.getText(templateUniqueIdIndex)
                    val commonParams = if (statement.isNull(commonParamsIndex)) null else statement.getText(commonParamsIndex)
                    val startImgLocalPath = if (statement.isNull(startImgLocalPathIndex)) null else statement.getText(startImgLocalPathIndex)
                    val endImgLocalPath = if (statement.isNull(endImgLocalPathIndex)) null else statement.getText(endImgLocalPathIndex)
                    // Arguments are positional, so their order must match the AigcVideoTaskRecord
                    // constructor exactly. isViewed becomes true for any nonzero value: 2 maps to
                    // true and 0 to false.
                    list.add(AigcVideoTaskRecord(taskId, groupId, variations, duration, startFrame, endFrame, createTime, aspectRatio, resolution, taskType, genVideoId, genVideoUrl, coverUrl, modelType, subModelType, templateType, localPath, prompt, status, title, desc, startTrigger, styleId, failReason, from, restoreCount, templateId, templateItemId, premiumPackCount, templateUniqueId, commonParams, startImgLocalPath, endImgLocalPath, statement.getLong(initialCreateTimeIndex), statement.getLong(isViewedIndex).toInt() != 0))
                }
                // The list is the try block's value and so the branch's result; the finally has
                // run by the time the caller receives it.
                list
            } finally {
                // The statement is released on both normal exit and exceptions, while the
                // connection stays open for the caller that supplied it.
                statement.close()
            }
        }
    }
}
