/*
 * Holds two unrelated actions selected by kind. Kind 0 loads every ai_video_task_record row with
 * status 7 into AigcVideoTaskRecord objects, oldest createTime first, and any other kind dismisses
 * an AdDialogFragment. The invoke argument is a SQLiteConnection for kind 0 and the fragment
 * otherwise, and a mismatch fails the cast. The query branch resolves all column indexes by name,
 * maps rows in step order and closes the statement in a finally block.
 */
package app.aigc.task

import app.fendaren.AdDialogFragment
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

internal class TaskQueryLambda(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val source = p0
        // Only 0 selects the query, and 1, -1 or any other value goes to the dismiss branch.
        when (kind) {
            0 -> {
                val conn = source as SQLiteConnection
                // Only rows with status 7 are returned. Rows created at 30, 10 and 20 come out in
                // the list ordered 10, 20, 30.
                val stmt = conn.prepare("SELECT * FROM ai_video_task_record WHERE status = 7 ORDER BY createTime ASC")
                try {
                // Looking columns up by name makes the mapping independent of the column order
                // that SELECT * produces. A missing column makes getColumnIndexOrThrow throw
                // before the first step, and the finally block still closes the statement.
                val colTaskId = getColumnIndexOrThrow(stmt, "taskId")
                val colGroupId = getColumnIndexOrThrow(stmt, "groupId")
                val colVariations = getColumnIndexOrThrow(stmt, "variations")
                val colDuration = getColumnIndexOrThrow(stmt, "duration")
                val colStartFrame = getColumnIndexOrThrow(stmt, "startFrame")
                val colEndFrame = getColumnIndexOrThrow(stmt, "endFrame")
                val colCreateTime = getColumnIndexOrThrow(stmt, "createTime")
                val colAspectRatio = getColumnIndexOrThrow(stmt, "aspectRatio")
                val colResolution = getColumnIndexOrThrow(stmt, "resolution")
                val colTaskType = getColumnIndexOrThrow(stmt, "taskType")
                val colGenVideoID = getColumnIndexOrThrow(stmt, "genVideoID")
                val colGenVideoUrl = getColumnIndexOrThrow(stmt, "genVideoUrl")
                val colCoverUrl = getColumnIndexOrThrow(stmt, "coverUrl")
                val colModelType = getColumnIndexOrThrow(stmt, "modelType")
                val colSubModelType = getColumnIndexOrThrow(stmt, "subModelType")
                val colTemplateType = getColumnIndexOrThrow(stmt, "templateType")
                val colLocalPath = getColumnIndexOrThrow(stmt, "localPath")
                val colPrompt = getColumnIndexOrThrow(stmt, "prompt")
                val colStatus = getColumnIndexOrThrow(stmt, "status")
                val colTitle = getColumnIndexOrThrow(stmt, "title")
                val colDesc = getColumnIndexOrThrow(stmt, "desc")
                val colStartTrigger = getColumnIndexOrThrow(stmt, "startTrigger")
                val colStyleId = getColumnIndexOrThrow(stmt, "styleId")
                val colFailReason = getColumnIndexOrThrow(stmt, "failReason")
                val colFrom = getColumnIndexOrThrow(stmt, "from")
                val colRestoreCount = getColumnIndexOrThrow(stmt, "restoreCount")
                val colTemplateId = getColumnIndexOrThrow(stmt, "templateId")
                val colTemplateItemId = getColumnIndexOrThrow(stmt, "templateItemId")
                val colPremiumPackCount = getColumnIndexOrThrow(stmt, "premiumPackCount")
                val colTemplateUniqueId = getColumnIndexOrThrow(stmt, "templateUniqueId")
                val colCommonParams = getColumnIndexOrThrow(stmt, "commonParams")
                val colStartImgLocalPath = getColumnIndexOrThrow(stmt, "startImgLocalPath")
                val colEndImgLocalPath = getColumnIndexOrThrow(stmt, "endImgLocalPath")
                val colInitialCreateTime = getColumnIndexOrThrow(stmt, "initialCreateTime")
                val colIsViewed = getColumnIndexOrThrow(stmt, "isViewed")
                // The list stays empty when no row has status 7, so callers get an empty list
                // rather than null.
                val _result = ArrayList<AigcVideoTaskRecord>()
                // Each step() moves to the next row and returns false once the rows run out.
                while (stmt.step()) {
                    // isNull checks guard the nullable fields and give null for a SQL NULL. The
                    // unguarded fields, such as taskId, prompt, title, status and
                    // premiumPackCount, are passed to the constructor as read. Integers arrive as
                    // Long and most are narrowed with toInt, while createTime, initialCreateTime
                    // and templateId keep Long. isViewed is true for any nonzero stored value, so
                    // 0 maps to false and 1 to true.
                    val _item = AigcVideoTaskRecord(
                        taskId = stmt.getText(colTaskId),
                        groupId = if (stmt.isNull(colGroupId)) null else stmt.getText(colGroupId),
                        variations = if (stmt.isNull(colVariations)) null else stmt.getLong(colVariations).toInt(),
                        duration = if (stmt.isNull(colDuration)) null else stmt.getLong(colDuration).toInt(),
                        startFrame = stmt.getText(colStartFrame),
                        endFrame = stmt.getText(colEndFrame),
                        createTime = stmt.getLong(colCreateTime),
                        aspectRatio = stmt.getText(colAspectRatio),
                        resolution = if (stmt.isNull(colResolution)) null else stmt.getText(colResolution),
                        taskType = stmt.getLong(colTaskType).toInt(),
                        genVideoID = if (stmt.isNull(colGenVideoID)) null else stmt.getText(colGenVideoID),
                        genVideoUrl = if (stmt.isNull(colGenVideoUrl)) null else stmt.getText(colGenVideoUrl),
                        coverUrl = if (stmt.isNull(colCoverUrl)) null else stmt.getText(colCoverUrl),
                        modelType = if (stmt.isNull(colModelType)) null else stmt.getText(colModelType),
                        subModelType = if (stmt.isNull(colSubModelType)) null else stmt.getText(colSubModelType),
                        templateType = if (stmt.isNull(colTemplateType)) null else stmt.getText(colTemplateType),
                        localPath = if (stmt.isNull(colLocalPath)) null else stmt.getText(colLocalPath),
                        prompt = stmt.getText(colPrompt),
                        status = stmt.getLong(colStatus).toInt(),
                        title = stmt.getText(colTitle),
                        desc = stmt.getText(colDesc),
                        startTrigger = if (stmt.isNull(colStartTrigger)) null else stmt.getText(colStartTrigger),
                        styleId = if (stmt.isNull(colStyleId)) null else stmt.getText(colStyleId),
                        failReason = if (stmt.isNull(colFailReason)) null else stmt.getText(colFailReason),
                        from = if (stmt.isNull(colFrom)) null else stmt.getText(colFrom),
                        restoreCount = if (stmt.isNull(colRestoreCount)) null else stmt.getLong(colRestoreCount).toInt(),
                        templateId = if (stmt.isNull(colTemplateId)) null else stmt.getLong(colTemplateId),
                        templateItemId = if (stmt.isNull(colTemplateItemId)) null else stmt.getLong(colTemplateItemId).toInt(),
                        premiumPackCount = stmt.getLong(colPremiumPackCount).toInt(),
                        templateUniqueId = if (stmt.isNull(colTemplateUniqueId)) null else stmt.getText(colTemplateUniqueId),
                        commonParams = if (stmt.isNull(colCommonParams)) null else stmt.getText(colCommonParams),
                        startImgLocalPath = if (stmt.isNull(colStartImgLocalPath)) null else stmt.getText(colStartImgLocalPath),
                        endImgLocalPath = if (stmt.isNull(colEndImgLocalPath)) null else stmt.getText(colEndImgLocalPath),
                        initialCreateTime = stmt.getLong(colInitialCreateTime),
                        isViewed = (stmt.getLong(colIsViewed).toInt() != 0)
                    )
                    _result.add(_item)
                }
                // The return happens inside try, so the finally block below still closes the
                // statement before the list reaches the caller.
                return _result
                } finally {
                    // This runs on every exit from the try, normal or thrown, once prepare has
                    // succeeded.
                    stmt.close()
                }
            }

            else -> {
                // The fragment comes from the invoke argument, not from a constructor field, and
                // Unit is returned after it is dismissed.
                val _fragment = source as AdDialogFragment
                _fragment.dismiss()
                return Unit
            }
        }
    }
}
