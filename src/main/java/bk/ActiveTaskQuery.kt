package bk

import app.aigc.task.AigcVideoTaskRecord

/**
 * Dispatches on kind: 0 handles a fetch result, and any other value reads task records from the
 * given connection.
 */
class ActiveTaskQuery(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The cast only checks the type. The same constant true is passed on for both true and
            // false input.
            input as Boolean
            RemoteConfigState.connectionState.i(null, true)
            Unit
        }
        else -> {
            val connection = input as y9.a_2
            // Only rows with status 1 or 3 are read, oldest createTime first. No matching rows
            // gives an empty list.
            val statement = connection.M("SELECT * FROM ai_video_task_record WHERE status in (1,3) ORDER BY createTime ASC")
            val list = ArrayList<AigcVideoTaskRecord>()
            // The statement is closed in finally, so it is released even when reading a row
            // throws.
            try {
                // These indexes are computed once and reused for every row. Each string must match
                // a column of ai_video_task_record exactly, including the spelling genVideoID.
                val taskIdIndex = h40.t_2.e(statement, "taskId")
                val groupIdIndex = h40.t_2.e(statement, "groupId")
                val variationsIndex = h40.t_2.e(statement, "variations")
                val durationIndex = h40.t_2.e(statement, "duration")
                val startFrameIndex = h40.t_2.e(statement, "startFrame")
                val endFrameIndex = h40.t_2.e(statement, "endFrame")
                val createTimeIndex = h40.t_2.e(statement, "createTime")
                val aspectRatioIndex = h40.t_2.e(statement, "aspectRatio")
                val resolutionIndex = h40.t_2.e(statement, "resolution")
                val taskTypeIndex = h40.t_2.e(statement, "taskType")
                val genVideoIdIndex = h40.t_2.e(statement, "genVideoID")
                val genVideoUrlIndex = h40.t_2.e(statement, "genVideoUrl")
                val coverUrlIndex = h40.t_2.e(statement, "coverUrl")
                val modelTypeIndex = h40.t_2.e(statement, "modelType")
                val subModelTypeIndex = h40.t_2.e(statement, "subModelType")
                val templateTypeIndex = h40.t_2.e(statement, "templateType")
                val localPathIndex = h40.t_2.e(statement, "localPath")
                val promptIndex = h40.t_2.e(statement, "prompt")
                val statusIndex = h40.t_2.e(statement, "status")
                val titleIndex = h40.t_2.e(statement, "title")
                val descIndex = h40.t_2.e(statement, "desc")
                val startTriggerIndex = h40.t_2.e(statement, "startTrigger")
                val styleIdIndex = h40.t_2.e(statement, "styleId")
                val failReasonIndex = h40.t_2.e(statement, "failReason")
                val fromIndex = h40.t_2.e(statement, "from")
                val restoreCountIndex = h40.t_2.e(statement, "restoreCount")
                val templateIdIndex = h40.t_2.e(statement, "templateId")
                val templateItemIdIndex = h40.t_2.e(statement, "templateItemId")
                val premiumPackCountIndex = h40.t_2.e(statement, "premiumPackCount")
                val templateUniqueIdIndex = h40.t_2.e(statement, "templateUniqueId")
                val commonParamsIndex = h40.t_2.e(statement, "commonParams")
                val startImgLocalPathIndex = h40.t_2.e(statement, "startImgLocalPath")
                val endImgLocalPathIndex = h40.t_2.e(statement, "endImgLocalPath")
                val initialCreateTimeIndex = h40.t_2.e(statement, "initialCreateTime")
                val isViewedIndex = h40.t_2.e(statement, "isViewed")
                // Rows are mapped in the order the query returns them, so the list keeps the
                // createTime ordering.
                while (statement.step()) {
                    // Columns read without an isNull check (taskId, startFrame, endFrame,
                    // aspectRatio, prompt, title, desc and the plain integer columns) are treated
                    // as never null.
                    val taskId = statement.B0(taskIdIndex)
                    val groupId = if (statement.isNull(groupIdIndex)) null else statement.B0(groupIdIndex)
                    // Integer columns arrive as 64-bit values. toInt keeps the low 32 bits, so
                    // 4294967296 becomes 0.
                    val variations = if (statement.isNull(variationsIndex)) null else Integer.valueOf(statement.getLong(variationsIndex).toInt())
                    val duration = if (statement.isNull(durationIndex)) null else Integer.valueOf(statement.getLong(durationIndex).toInt())
                    val startFrame = statement.B0(startFrameIndex)
                    val endFrame = statement.B0(endFrameIndex)
                    val createTime = statement.getLong(createTimeIndex)
                    val aspectRatio = statement.B0(aspectRatioIndex)
                    val resolution = if (statement.isNull(resolutionIndex)) null else statement.B0(resolutionIndex)
                    val taskType = statement.getLong(taskTypeIndex).toInt()
                    val genVideoId = if (statement.isNull(genVideoIdIndex)) null else statement.B0(genVideoIdIndex)
                    val genVideoUrl = if (statement.isNull(genVideoUrlIndex)) null else statement.B0(genVideoUrlIndex)
                    val coverUrl = if (statement.isNull(coverUrlIndex)) null else statement.B0(coverUrlIndex)
                    val modelType = if (statement.isNull(modelTypeIndex)) null else statement.B0(modelTypeIndex)
                    val subModelType = if (statement.isNull(subModelTypeIndex)) null else statement.B0(subModelTypeIndex)
                    val templateType = if (statement.isNull(templateTypeIndex)) null else statement.B0(templateTypeIndex)
                    val localPath = if (statement.isNull(localPathIndex)) null else statement.B0(localPathIndex)
                    val prompt = statement.B0(promptIndex)
                    val status = statement.getLong(statusIndex).toInt()
                    val title = statement.B0(titleIndex)
                    val desc = statement.B0(descIndex)
                    val startTrigger = if (statement.isNull(startTriggerIndex)) null else statement.B0(startTriggerIndex)
                    val styleId = if (statement.isNull(styleIdIndex)) null else statement.B0(styleIdIndex)
                    val failReason = if (statement.isNull(failReasonIndex)) null else statement.B0(failReasonIndex)
                    val from = if (statement.isNull(fromIndex)) null else statement.B0(fromIndex)
                    val restoreCount = if (statement.isNull(restoreCountIndex)) null else Integer.valueOf(statement.getLong(restoreCountIndex).toInt())
                    // templateId stays a Long and is not narrowed.
                    val templateId = if (statement.isNull(templateIdIndex)) null else java.lang.Long.valueOf(statement.getLong(templateIdIndex))
                    val templateItemId = if (statement.isNull(templateItemIdIndex)) null else Integer.valueOf(statement.getLong(templateItemIdIndex).toInt())
                    val premiumPackCount = statement.getLong(premiumPackCountIndex).toInt()
                    val templateUniqueId = if (statement.isNull(templateUniqueIdIndex)) null else statement.B0(templateUniqueIdIndex)
                    val commonParams = if (statement.isNull(commonParamsIndex)) null else statement.B0(commonParamsIndex)
                    val startImgLocalPath = if (statement.isNull(startImgLocalPathIndex)) null else statement.B0(startImgLocalPathIndex)
                    val endImgLocalPath = if (statement.isNull(endImgLocalPathIndex)) null else statement.B0(endImgLocalPathIndex)
                    // Arguments are positional and must follow the order of the
                    // AigcVideoTaskRecord constructor. Any nonzero isViewed counts as true, for
                    // example 2.
                    list.add(AigcVideoTaskRecord(taskId, groupId, variations, duration, startFrame, endFrame, createTime, aspectRatio, resolution, taskType, genVideoId, genVideoUrl, coverUrl, modelType, subModelType, templateType, localPath, prompt, status, title, desc, startTrigger, styleId, failReason, from, restoreCount, templateId, templateItemId, premiumPackCount, templateUniqueId, commonParams, startImgLocalPath, endImgLocalPath, statement.getLong(initialCreateTimeIndex), statement.getLong(isViewedIndex).toInt() != 0))
                }
                list
            } finally {
                statement.close()
            }
        }
    }
}
