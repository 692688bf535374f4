/*
 * Looks up a single ai_video_task_record row by task id and maps it into an AigcVideoTaskRecord.
 * The caller passes the id when constructing the query and the open SQLiteConnection on invoke.
 * The statement is prepared, bound, resolved to column indexes, stepped once and closed, in that
 * order. Nullable columns go through isNull before they are read, and the record is built entirely
 * inside the try.
 */
package app.aigc.task

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Reads the task row whose taskId is [receiver] (a String) on the given connection (the task DAO's
 * getTaskById); null when there is none.
 */
internal class TaskByIdQuery(private val receiver: Any) : (Any?) -> Any? {

    /**
     * Both casts throw ClassCastException if the id is not a String or the argument is not a
     * SQLiteConnection, before any statement is prepared.
     */
    override fun invoke(p0: Any?): Any? {
        val source = receiver
        // The argument is the SQLiteConnection to read from.
        val taskId = source as String
        val connection = p0 as SQLiteConnection

        // LIMIT 1 returns at most one record even if taskId were duplicated. With no ORDER
        // BY, which duplicate wins is left to the database.
        val statement = connection.prepare("SELECT * FROM ai_video_task_record WHERE taskId = ? LIMIT 1")
        // The finally block closes the statement on the found path, on the not-found path,
        // and when a column read throws.
        try {
            // SQLite parameters count from 1, so index 1 is the single ? in the query.
            statement.bindText(1, taskId)
            // Column positions are looked up by name before stepping, so the record does
            // not depend on the column order of the table.
            val taskId = getColumnIndexOrThrow(statement, "taskId")
            // The taskId declared just above shadows the id string: from here on it is the column
            // index, so the id had to be bound before it.
            val groupId = getColumnIndexOrThrow(statement, "groupId")
            // getColumnIndexOrThrow throws when the result has no column of that name, so dropping
            // or renaming any of these columns fails the whole read.
            val variations = getColumnIndexOrThrow(statement, "variations")
            // duration, like variations, stays null when the column is NULL rather than becoming
            // 0.
            val duration = getColumnIndexOrThrow(statement, "duration")
            val startFrame = getColumnIndexOrThrow(statement, "startFrame")
            val endFrame = getColumnIndexOrThrow(statement, "endFrame")
            // createTime is kept as a Long, with no narrowing.
            val createTime = getColumnIndexOrThrow(statement, "createTime")
            val aspectRatio = getColumnIndexOrThrow(statement, "aspectRatio")
            val resolution = getColumnIndexOrThrow(statement, "resolution")
            val taskType = getColumnIndexOrThrow(statement, "taskType")
            val genVideoID = getColumnIndexOrThrow(statement, "genVideoID")
            val genVideoUrl = getColumnIndexOrThrow(statement, "genVideoUrl")
            val coverUrl = getColumnIndexOrThrow(statement, "coverUrl")
            val modelType = getColumnIndexOrThrow(statement, "modelType")
            val subModelType = getColumnIndexOrThrow(statement, "subModelType")
            val templateType = getColumnIndexOrThrow(statement, "templateType")
            // localPath, startImgLocalPath and endImgLocalPath are returned as stored text;
            // nothing here checks that the files exist.
            val localPath = getColumnIndexOrThrow(statement, "localPath")
            val prompt = getColumnIndexOrThrow(statement, "prompt")
            val status = getColumnIndexOrThrow(statement, "status")
            val title = getColumnIndexOrThrow(statement, "title")
            // desc and from are SQL keywords, but SELECT * and a lookup by name mean they never
            // need quoting here.
            val desc = getColumnIndexOrThrow(statement, "desc")
            val startTrigger = getColumnIndexOrThrow(statement, "startTrigger")
            // styleId and startTrigger are optional text, null when the column is NULL.
            val styleId = getColumnIndexOrThrow(statement, "styleId")
            val failReason = getColumnIndexOrThrow(statement, "failReason")
            val from = getColumnIndexOrThrow(statement, "from")
            // restoreCount is a nullable Int, so null and 0 stay distinct.
            val restoreCount = getColumnIndexOrThrow(statement, "restoreCount")
            // templateId is the one nullable integer read as a Long without toInt, so its full
            // 64-bit value survives; templateItemId beside it is narrowed.
            val templateId = getColumnIndexOrThrow(statement, "templateId")
            val templateItemId = getColumnIndexOrThrow(statement, "templateItemId")
            val premiumPackCount = getColumnIndexOrThrow(statement, "premiumPackCount")
            // templateUniqueId is optional text, separate from the numeric templateId.
            val templateUniqueId = getColumnIndexOrThrow(statement, "templateUniqueId")
            // commonParams comes back as the raw stored text; nothing here parses it.
            val commonParams = getColumnIndexOrThrow(statement, "commonParams")
            val startImgLocalPath = getColumnIndexOrThrow(statement, "startImgLocalPath")
            val endImgLocalPath = getColumnIndexOrThrow(statement, "endImgLocalPath")
            // initialCreateTime is kept as a full Long, like createTime.
            val initialCreateTime = getColumnIndexOrThrow(statement, "initialCreateTime")
            // isViewed is the last index looked up. All indexes are resolved before step, so a
            // missing column fails even when no row matches.
            val isViewed = getColumnIndexOrThrow(statement, "isViewed")
            // step() is called once. False means no row matched, and the caller gets null
            // instead of a record.
            if (statement.step()) {
                // Columns read without an isNull check (taskId, startFrame, endFrame,
                // createTime, aspectRatio, taskType, prompt, status, title, desc,
                // premiumPackCount, initialCreateTime, isViewed) are treated as always
                // present. Integer columns are read as Long and narrowed with toInt(),
                // which keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                // isViewed is true for any non-zero value, so 2 counts as viewed.
                return AigcVideoTaskRecord(
                    taskId = statement.getText(taskId),
                    groupId = if (statement.isNull(groupId)) null else statement.getText(groupId),
                    variations = if (statement.isNull(variations)) null else statement.getLong(variations).toInt(),
                    duration = if (statement.isNull(duration)) null else statement.getLong(duration).toInt(),
                    startFrame = statement.getText(startFrame),
                    endFrame = statement.getText(endFrame),
                    createTime = statement.getLong(createTime),
                    aspectRatio = statement.getText(aspectRatio),
                    resolution = if (statement.isNull(resolution)) null else statement.getText(resolution),
                    taskType = statement.getLong(taskType).toInt(),
                    genVideoID = if (statement.isNull(genVideoID)) null else statement.getText(genVideoID),
                    genVideoUrl = if (statement.isNull(genVideoUrl)) null else statement.getText(genVideoUrl),
                    coverUrl = if (statement.isNull(coverUrl)) null else statement.getText(coverUrl),
                    modelType = if (statement.isNull(modelType)) null else statement.getText(modelType),
                    subModelType = if (statement.isNull(subModelType)) null else statement.getText(subModelType),
                    templateType = if (statement.isNull(templateType)) null else statement.getText(templateType),
                    localPath = if (statement.isNull(localPath)) null else statement.getText(localPath),
                    prompt = statement.getText(prompt),
                    status = statement.getLong(status).toInt(),
                    title = statement.getText(title),
                    desc = statement.getText(desc),
                    startTrigger = if (statement.isNull(startTrigger)) null else statement.getText(startTrigger),
                    styleId = if (statement.isNull(styleId)) null else statement.getText(styleId),
                    failReason = if (statement.isNull(failReason)) null else statement.getText(failReason),
                    from = if (statement.isNull(from)) null else statement.getText(from),
                    restoreCount = if (statement.isNull(restoreCount)) null else statement.getLong(restoreCount).toInt(),
                    templateId = if (statement.isNull(templateId)) null else statement.getLong(templateId),
                    templateItemId = if (statement.isNull(templateItemId)) null else statement.getLong(templateItemId).toInt(),
                    premiumPackCount = statement.getLong(premiumPackCount).toInt(),
                    templateUniqueId = if (statement.isNull(templateUniqueId)) null else statement.getText(templateUniqueId),
                    commonParams = if (statement.isNull(commonParams)) null else statement.getText(commonParams),
                    startImgLocalPath = if (statement.isNull(startImgLocalPath)) null else statement.getText(
                        startImgLocalPath
                    ),
                    endImgLocalPath = if (statement.isNull(endImgLocalPath)) null else statement.getText(endImgLocalPath),
                    initialCreateTime = statement.getLong(initialCreateTime),
                    isViewed = statement.getLong(isViewed).toInt() != 0
                )
            } else {
                // An unknown id gives null, not an exception.
                return null
            }
        } finally {
            // Every field is read into the record before this runs, so nothing touches the
            // statement after it is closed.
            statement.close()
        }
    }
}
