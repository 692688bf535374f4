/*
 * Checks the input, builds an AigcVideoTaskRecord for a hot-template video job and submits it to
 * the MivoViaCore helper. If either guard fails, the job calls vm.reportError and returns before
 * any credits are deducted. After the guards, the image is compressed if needed and template
 * fields become the model, ratio and duration values. Then credits are deducted, the start is
 * logged and reported, and the task goes to createTask with a HotTemplateCreateTaskCallback that
 * carries the same masterId, index and isWatchAd.
 */
package aigc.hottemplate

import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.core.TaskStatus
import com.android.now.aiservice.model.ExifInfo
import aigc.create.AspectRatioHelper
import aigc.model.resolveModelName
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import java.util.UUID
import app.aigc.task.AigcVideoTaskRecord
import app.aigc.cache.AigcLogger
import app.aigc.cache.AigcBusinessTracker as AigcTaskReporter
import app.toast.ToastHelper
import app.aigc2.VideoThumbnailHelper
import app.aigc2.ImageCompressor

/**
 * createTask 中启动的协程逻辑。
 */
class CreateTaskJob(
    private val vm: AigcHotTemplateViewModel,
    private val index: Int,
    private val isWatchAd: Boolean,
    private val imagePath: String,
    private val displayTemplate: AigcDisplayTemplate,
    private val entranceType: String?,
    private val prompt: String,
    private val positionType: String,
    private val runFollowUp: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!MivoViaCore.isInitialized()) {
            vm.reportError(index, isWatchAd, "MivoViaCore not initialized")
            return
        }
        // An invalid media path both shows a toast to the user and reports the error with the path
        // included.
        if (!VideoThumbnailHelper.isValidMedia(imagePath)) {
            ToastHelper.showResText(R.string.aigc_please_select_image)
            vm.reportError(index, isWatchAd, "imagePath is not a valid image: $imagePath")
            return
        }
        // From here on only safeImagePath is used, for the aspect ratio and the record's
        // startImgLocalPath; the original path is needed only for the check above.
        val safeImagePath = ImageCompressor.compressIfNeeded(imagePath)
        // Unknown template types fall back to 1, the same as "mivoViaI2V".
        val taskModelType = when (displayTemplate.templateType) {
            "mivoViaI2V" -> 1
            "aiGeneral" -> 4
            else -> 1
        }
        val aspectRatioInfo = AspectRatioHelper.templateAspectRatio(displayTemplate, safeImagePath)
        val modelName = resolveModelName(displayTemplate, isWatchAd)
        val submodel = AspectRatioHelper.templateSubmodelType(displayTemplate)
        // duration stays null when the template has no detail data or no video archive.
        val duration = displayTemplate.templateDetailData?.videoArchive?.duration
        val exifInfo = ExifInfo(
            templateDetailData = displayTemplate.templateDetailData,
            functionType = "",
        )
        val exifJson = Gson().toJson(exifInfo)
        // Two independent random UUIDs are made here; masterId also goes to the callback, so the
        // callback's result refers to this record.
        val masterId = UUID.randomUUID().toString()
        val taskId = UUID.randomUUID().toString()

        // This runs only after both guards, so an uninitialized core or an invalid image never
        // reaches the deduction.
        AigcUserAssetsSync.deductCredits(index)

        // One timestamp feeds both createTime and initialCreateTime, so they start out equal.
        val createTime = System.currentTimeMillis()
        val task = AigcVideoTaskRecord(
            taskId = masterId,
            groupId = taskId,
            variations = 1,
            duration = duration,
            createTime = createTime,
            aspectRatio = aspectRatioInfo,
            resolution = prompt,
            taskType = taskModelType,
            modelType = modelName,
            subModelType = submodel,
            templateType = displayTemplate.templateType,
            prompt = entranceType ?: "",
            status = TaskStatus.UPLOADING.value,
            title = displayTemplate.displayTitle,
            from = "hot_template",
            templateId = displayTemplate.id.toLong(),
            premiumPackCount = index,
            templateUniqueId = displayTemplate.uniqueId,
            commonParams = exifJson,
            startImgLocalPath = safeImagePath,
            initialCreateTime = createTime,
        )

        AigcLogger.logger.log(
            { "[HotTemplate] createTask id=$masterId model=$modelName ratio=$aspectRatioInfo type=$taskModelType resolution=$prompt credits=$index watchAd=$isWatchAd" }
        )
        // The payment source is labeled "watch_ad" or "ai_credits" according to isWatchAd.
        AigcTaskReporter.reportStart(task, positionType, if (isWatchAd) "watch_ad" else "ai_credits")

        MivoViaCore.getHelper()
            .createTask(
                taskModelType,
                task,
                HotTemplateCreateTaskCallback(vm, masterId, runFollowUp, index, isWatchAd),
            )
    }
}
