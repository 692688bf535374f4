/*
 * Submits one AI generation request for the view model's current template and image. invoke runs a
 * chain of guards (template, image path, media validity, MivoViaCore initialisation), and the
 * first that fails passes its message to applySelection and returns before any credits are
 * deducted. Once all guards pass, it deducts credits, builds an AigcVideoTaskRecord, reports the
 * start and calls createTask. The createTask callback relaunches on the main dispatcher, where
 * CreateTaskCallbackLambda applies the outcome to the view model.
 */
package aigc.create

import androidx.lifecycle.viewModelScope
import app.aigc.cache.AigcLogger
import app.aigc.cache.AigcBusinessTracker as CastUtils
import app.aigc.task.AigcVideoTaskRecord
import app.aigc2.ImageCompressor
import app.aigc2.VideoThumbnailHelper
import aigc.model.resolveModelName
import app.toast.ToastHelper
import app.util.TextUtils
import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.core.TaskStatus
import com.android.now.aiservice.model.ExifInfo
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import generation.MivoViaTaskRecord
import app.aigc.notify.AigcBannerNotifier

/**
 * requestId is used as the credit amount: it is deducted, stored as premiumPackCount and logged as
 * credits. watchAd picks the payment tag and is forwarded to resolveModelName and applySelection.
 */
class CreateTaskLambda(
    val viewModel: AigcCreateViewModel,
    val requestId: Int,
    val watchAd: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val template = viewModel.currentTemplate()
        if (template == null) {
            AigcCreateViewModel.applySelection(
                requestId,
                "template is null",
                viewModel,
                watchAd
            )
            return
        }
        val imagePath = viewModel.imagePathState.value
        // Only this guard and the media check show a toast; the template and initialisation
        // failures go to applySelection without one.
        if (imagePath.isBlank()) {
            ToastHelper.showResText(
                R.string.aigc_please_select_image
            )
            AigcCreateViewModel.applySelection(
                requestId,
                "imagePath is blank",
                viewModel,
                watchAd
            )
            return
        }
        val isValidMedia = VideoThumbnailHelper.isValidMedia(imagePath)
        if (!isValidMedia) {
            ToastHelper.showResText(
                R.string.aigc_please_select_image
            )
            AigcCreateViewModel.applySelection(
                requestId,
                "imagePath is not a valid image: $imagePath",
                viewModel,
                watchAd
            )
            return
        }
        val isInitialized = MivoViaCore.isInitialized()
        if (!isInitialized) {
            AigcCreateViewModel.applySelection(
                requestId,
                "MivoViaCore not initialized",
                viewModel,
                watchAd
            )
            return
        }
        // The compressed path, not the original selection, is used both to derive the aspect ratio
        // and as the record's startImgLocalPath.
        val compressIfNeeded = ImageCompressor.compressIfNeeded(imagePath)
        val templateType = template.templateType
        // Only general templates use task type 4; every other type is created as type 1
        val taskType = if (templateType == "mivoViaI2V" || templateType != "aiGeneral") 1 else 4
        val resolvedRatio = AspectRatioHelper.templateAspectRatio(template, compressIfNeeded)
        val aspectRatio2 = resolveModelName(template, watchAd)
        val submodelType = AspectRatioHelper.templateSubmodelType(template)
        val currentPrompt = viewModel.currentPrompt()
        val detailData = template.templateDetailData
        // duration stays null when the template has no detail data or no video archive, and is
        // then stored as null in the record.
        val duration = detailData?.videoArchive?.duration
        AigcLogger.logger.log { "[Create] template=${template.uniqueId} watchAd=$watchAd model=$aspectRatio2 submodel=$submodelType" }
        val templateDetailData = template.templateDetailData
        // Only the template detail data and two false flags are set; the object is serialised with
        // Gson and stored as the record's commonParams.
        val exifInfo = ExifInfo(null, null, null, templateDetailData, null, false, null, null, null, false, "")
        val thumbnailPath = Gson().toJson(exifInfo)
        // Two separate ids are created: the first becomes the task id passed back in the callback,
        // the second the record's group id.
        val requestId2 = TextUtils.createId("toString(...)")
        val createParams = TextUtils.createId("toString(...)")
        // Deduction happens before the task is submitted, so every path past the guards has
        // already spent credits by the time the callback runs.
        AigcUserAssetsSync.deductCredits(requestId)
        val timeMillis = System.currentTimeMillis()
        val currentPrompt2 = viewModel.promptState.value
        // If the prompt field still holds the view model's displayPrompt, the stored lastPrompt is
        // recorded instead; otherwise the typed text is recorded.
        val originalPrompt = if (currentPrompt2 == viewModel.displayPrompt) viewModel.lastPrompt else currentPrompt2
        val uploadingStatus = TaskStatus.UPLOADING.value
        val templateType2 = template.templateType
        val uniqueId = template.uniqueId
        val aigcVideoTaskRecord2 = AigcVideoTaskRecord(
            taskId = requestId2,
            groupId = createParams,
            variations = 1,
            duration = duration,
            createTime = timeMillis,
            aspectRatio = resolvedRatio,
            resolution = currentPrompt,
            taskType = taskType,
            modelType = aspectRatio2,
            subModelType = submodelType,
            templateType = templateType2,
            prompt = originalPrompt,
            status = uploadingStatus,
            title = template.displayTitle,
            from = "ai_generate",
            templateId = template.id.toLong(),
            premiumPackCount = requestId,
            templateUniqueId = uniqueId,
            commonParams = thumbnailPath,
            startImgLocalPath = compressIfNeeded,
            initialCreateTime = timeMillis
        )
        AigcLogger.logger.log(
            { "[Create] createTask type=$taskType credits=$requestId taskId=$requestId2 model=$aspectRatio2 ratio=$resolvedRatio resolution=$currentPrompt" }
        )
        // Example: watchAd true reports the start with "watch_ad", and false reports it with
        // "ai_credits".
        val requestId3 = if (watchAd) "watch_ad" else "ai_credits"
        CastUtils.reportStart(aigcVideoTaskRecord2, viewModel.sourceTag, requestId3)
        val helper = MivoViaCore.helper
        // The callback gets the credits spent and the new task id, so the outcome is matched to
        // this request; it runs on the main thread in the view model's scope.
        helper.createTask(taskType, aigcVideoTaskRecord2) { success: Boolean, _: MivoViaTaskRecord?, reason: String? ->
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // The new task id goes in the third argument, and the failure reason goes in the
                // fourth, as an empty string when it is null.
                CreateTaskCallbackLambda(success, viewModel, requestId2, reason.orEmpty(), requestId, watchAd).invoke(this)
            }
        }
    }

    /**
     * Applies a createTask outcome. Success sets SuccessState and then, in a fresh view-model
     * coroutine, tracks the task id with AigcBannerNotifier before calling onSubmitted with it.
     * Failure sends the task id and reason to reportFailure and hands the reason to
     * applySelection.
     */
    class CreateTaskCallbackLambda(
        val success: Boolean,
        val viewModel: AigcCreateViewModel,
        val outputVideoPath: String,
        val taskId: String,
        val requestId: Int,
        val watchAd: Boolean,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (success) {
                viewModel.generateStatusState.value = GenerateState.SuccessState
                viewModel.viewModelScope.launch {
                    AigcBannerNotifier.trackTask(outputVideoPath)
                    viewModel.onSubmitted(outputVideoPath)
                }
                return
            } else {
                CastUtils.reportFailure(outputVideoPath, taskId)
                AigcCreateViewModel.applySelection(requestId, taskId, viewModel, watchAd)
                return
            }
        }
    }
}
