/*
 * Holds one task row as a MivoViaTaskRecord subclass and forwards 33 constructor values to the
 * parent. Progress from another record is merged in place through copyFrom, and the two mark
 * methods each set a single field. An instance is therefore updated by mutation rather than
 * replaced.
 */
package app.aigc.task

import generation.MivoViaTaskRecord

/**
 * Row of ai_video_task_record. initialCreateTime and isViewed exist only here and are not passed
 * to MivoViaTaskRecord.
 */
class AigcVideoTaskRecord(
    override val taskId: String,
    override val groupId: String?,
    override val variations: Int?,
    override val duration: Int?,
    override var startFrame:
    String = "",
    override var endFrame: String = "",
    override var createTime: Long,
    override val aspectRatio: String,
    override var resolution: String?,
    override var taskType: Int,
    override var genVideoID: String? = null,
    override var genVideoUrl: String? = null,
    override var coverUrl: String? = null,
    override var modelType: String?,
    override var subModelType: String? = null,
    override val templateType: String?,
    override var localPath: String? = null,
    override val prompt: String,
    override var status: Int,
    override val title: String,
    override val desc:
    String = "",
    override var startTrigger: String? =
        "create",
    override var styleId: String? = "",
    override var failReason: String? = "",
    override var from: String?,
    override var restoreCount: Int? = 0,
    override val templateId: Long? = null,
    override val templateItemId: Int? = null,
    override val premiumPackCount: Int,
    override val templateUniqueId: String? = "",
    override var commonParams: String?,
    override var startImgLocalPath: String?,
    override val endImgLocalPath: String? = "",
    val initialCreateTime: Long = 0,
    val isViewed: Boolean = false
) :
    MivoViaTaskRecord(taskId, groupId, variations, duration, startFrame, endFrame, createTime, aspectRatio, resolution, taskType, genVideoID, genVideoUrl, coverUrl, modelType, subModelType, templateType, localPath, prompt, status, title, desc, startTrigger, styleId, failReason, from, restoreCount, templateId, templateItemId, premiumPackCount, templateUniqueId, commonParams, startImgLocalPath, endImgLocalPath) {
    /** The task id, under the name the history list keys its cells and selection by. */
    val id: String get() = taskId

    // Overwrites 18 var fields from the given record. Vals such as taskId, prompt, title and
    // templateId, plus startImgLocalPath, initialCreateTime and isViewed, keep their current
    // values, so the record's identity and original inputs survive the merge.
    public final fun copyFrom(record: MivoViaTaskRecord) {
        status = record.status
        genVideoID = record.genVideoID
        genVideoUrl = record.genVideoUrl
        coverUrl = record.coverUrl
        localPath = record.localPath
        resolution = record.resolution
        modelType = record.modelType
        subModelType = record.subModelType
        startTrigger = record.startTrigger
        styleId = record.styleId
        failReason = record.failReason
        from = record.from
        restoreCount = record.restoreCount
        commonParams = record.commonParams
        startFrame = record.startFrame
        endFrame = record.endFrame
        createTime = record.createTime
        taskType = record.taskType
    }

    // Sets the count to 1 rather than incrementing it, so calling this twice still leaves 1.
    override fun markRestored() {
        restoreCount = 1
    }

    // Replaces whatever trigger was set, including the "create" default, with "failed_retry".
    override fun markFailedRetry() {
        startTrigger = "failed_retry"
    }
}
