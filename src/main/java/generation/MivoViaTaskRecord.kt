package generation

/**
 * A generation task as the AI core keeps it: what was asked (template, model, prompt, frames,
 * aspect ratio, resolution), where it stands (status, result urls, fail reason) and where it came
 * from. The app's row of ai_video_task_record (AigcVideoTaskRecord) extends it with what only the
 * app keeps; the core reads and updates tasks only through these members.
 */
abstract class MivoViaTaskRecord(
    open val taskId: String,
    open val groupId: String?,
    open val variations: Int?,
    open val duration: Int?,
    open var startFrame: String,
    open var endFrame: String,
    open var createTime: Long,
    open val aspectRatio: String,
    open var resolution: String?,
    open var taskType: Int,
    open var genVideoID: String?,
    open var genVideoUrl: String?,
    open var coverUrl: String?,
    open var modelType: String?,
    open var subModelType: String?,
    open val templateType: String?,
    open var localPath: String?,
    open val prompt: String,
    open var status: Int,
    open val title: String,
    open val desc: String,
    open var startTrigger: String?,
    open var styleId: String?,
    open var failReason: String?,
    open var from: String?,
    open var restoreCount: Int?,
    open val templateId: Long?,
    open val templateItemId: Int?,
    open val premiumPackCount: Int,
    open val templateUniqueId: String?,
    open var commonParams: String?,
    open var startImgLocalPath: String?,
    open val endImgLocalPath: String?,
) {
    /**
     * What the result is: the task type says it (1 and 3 give a video, 2 and 4 an image), so the
     * result cache and the history tabs read it under this name.
     */
    val mediaType: Int
        get() = taskType

    /** Called when a task that was cut off (the app was closed) is picked up again. */
    abstract fun markRestored()

    /** Called when a failed task is submitted once more. */
    abstract fun markFailedRetry()
}
