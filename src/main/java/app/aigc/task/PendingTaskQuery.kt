package app.aigc.task

import h40.t_2
import y9.a_2

/**
 * Returns every record with status 1 or 3 as a list that holds no other statuses.
 */
internal class PendingTaskQuery : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val source = p0

        val conn = source as a_2
        // Results come oldest createTime first, with ties in no fixed order. Adding another status
        // to this set means changing the literal list here.
        val stmt = conn.M("SELECT * FROM ai_video_task_record WHERE status in (1,3) ORDER BY createTime ASC")
        // The finally block closes the statement whether the list is returned or a column read
        // throws.
        try {
            // Column positions are looked up by name once, before the loop, so each row reuses
            // them.
            val colTaskId = t_2.e(stmt, "taskId")
            val colGroupId = t_2.e(stmt, "groupId")
            val colVariations = t_2.e(stmt, "variations")
            val colDuration = t_2.e(stmt, "duration")
            val colStartFrame = t_2.e(stmt, "startFrame")
            val colEndFrame = t_2.e(stmt, "endFrame")
            val colCreateTime = t_2.e(stmt, "createTime")
            val colAspectRatio = t_2.e(stmt, "aspectRatio")
            val colResolution = t_2.e(stmt, "resolution")
            val colTaskType = t_2.e(stmt, "taskType")
            val colGenVideoID = t_2.e(stmt, "genVideoID")
            val colGenVideoUrl = t_2.e(stmt, "genVideoUrl")
            val colCoverUrl = t_2.e(stmt, "coverUrl")
            val colModelType = t_2.e(stmt, "modelType")
            val colSubModelType = t_2.e(stmt, "subModelType")
            val colTemplateType = t_2.e(stmt, "templateType")
            val colLocalPath = t_2.e(stmt, "localPath")
            val colPrompt = t_2.e(stmt, "prompt")
            val colStatus = t_2.e(stmt, "status")
            val colTitle = t_2.e(stmt, "title")
            val colDesc = t_2.e(stmt, "desc")
            val colStartTrigger = t_2.e(stmt, "startTrigger")
            val colStyleId = t_2.e(stmt, "styleId")
            val colFailReason = t_2.e(stmt, "failReason")
            val colFrom = t_2.e(stmt, "from")
            val colRestoreCount = t_2.e(stmt, "restoreCount")
            val colTemplateId = t_2.e(stmt, "templateId")
            val colTemplateItemId = t_2.e(stmt, "templateItemId")
            val colPremiumPackCount = t_2.e(stmt, "premiumPackCount")
            val colTemplateUniqueId = t_2.e(stmt, "templateUniqueId")
            val colCommonParams = t_2.e(stmt, "commonParams")
            val colStartImgLocalPath = t_2.e(stmt, "startImgLocalPath")
            val colEndImgLocalPath = t_2.e(stmt, "endImgLocalPath")
            val colInitialCreateTime = t_2.e(stmt, "initialCreateTime")
            val colIsViewed = t_2.e(stmt, "isViewed")
            // When nothing matches, the caller gets an empty list, never null.
            val _result = ArrayList<AigcVideoTaskRecord>()
            while (stmt.step()) {
                // Nullable columns go through isNull and become Kotlin null. The others are read
                // as always present. Integer values are narrowed with toInt(), so 4294967297
                // becomes 1, and isViewed is true for any non-zero value.
                val _item = AigcVideoTaskRecord(
                    taskId = stmt.B0(colTaskId),
                    groupId = if (stmt.isNull(colGroupId)) null else stmt.B0(colGroupId),
                    variations = if (stmt.isNull(colVariations)) null else stmt.getLong(colVariations).toInt(),
                    duration = if (stmt.isNull(colDuration)) null else stmt.getLong(colDuration).toInt(),
                    startFrame = stmt.B0(colStartFrame),
                    endFrame = stmt.B0(colEndFrame),
                    createTime = stmt.getLong(colCreateTime),
                    aspectRatio = stmt.B0(colAspectRatio),
                    resolution = if (stmt.isNull(colResolution)) null else stmt.B0(colResolution),
                    taskType = stmt.getLong(colTaskType).toInt(),
                    genVideoID = if (stmt.isNull(colGenVideoID)) null else stmt.B0(colGenVideoID),
                    genVideoUrl = if (stmt.isNull(colGenVideoUrl)) null else stmt.B0(colGenVideoUrl),
                    coverUrl = if (stmt.isNull(colCoverUrl)) null else stmt.B0(colCoverUrl),
                    modelType = if (stmt.isNull(colModelType)) null else stmt.B0(colModelType),
                    subModelType = if (stmt.isNull(colSubModelType)) null else stmt.B0(colSubModelType),
                    templateType = if (stmt.isNull(colTemplateType)) null else stmt.B0(colTemplateType),
                    localPath = if (stmt.isNull(colLocalPath)) null else stmt.B0(colLocalPath),
                    prompt = stmt.B0(colPrompt),
                    status = stmt.getLong(colStatus).toInt(),
                    title = stmt.B0(colTitle),
                    desc = stmt.B0(colDesc),
                    startTrigger = if (stmt.isNull(colStartTrigger)) null else stmt.B0(colStartTrigger),
                    styleId = if (stmt.isNull(colStyleId)) null else stmt.B0(colStyleId),
                    failReason = if (stmt.isNull(colFailReason)) null else stmt.B0(colFailReason),
                    from = if (stmt.isNull(colFrom)) null else stmt.B0(colFrom),
                    restoreCount = if (stmt.isNull(colRestoreCount)) null else stmt.getLong(colRestoreCount).toInt(),
                    templateId = if (stmt.isNull(colTemplateId)) null else stmt.getLong(colTemplateId),
                    templateItemId = if (stmt.isNull(colTemplateItemId)) null else stmt.getLong(colTemplateItemId)
                        .toInt(),
                    premiumPackCount = stmt.getLong(colPremiumPackCount).toInt(),
                    templateUniqueId = if (stmt.isNull(colTemplateUniqueId)) null else stmt.B0(colTemplateUniqueId),
                    commonParams = if (stmt.isNull(colCommonParams)) null else stmt.B0(colCommonParams),
                    startImgLocalPath = if (stmt.isNull(colStartImgLocalPath)) null else stmt.B0(
                        colStartImgLocalPath
                    ),
                    endImgLocalPath = if (stmt.isNull(colEndImgLocalPath)) null else stmt.B0(colEndImgLocalPath),
                    initialCreateTime = stmt.getLong(colInitialCreateTime),
                    isViewed = (stmt.getLong(colIsViewed).toInt() != 0)
                )
                // Appending keeps the createTime order of the query.
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }

    }
}
