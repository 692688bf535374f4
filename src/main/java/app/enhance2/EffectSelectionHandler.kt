/*
 * Handles a tap on a video effect. It saves that an effect was clicked, logs the choice and marks
 * it selected, then starts a background job that delivers the effect's filters, replacing any job
 * still running from an earlier tap.
 */
package app.enhance2

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.download.EventAgent
import app.download.results.VideoEffect
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectSelectionHandler(
    private val activity: VideoEnhanceActivity
) : Function1<VideoEffect, Unit> {
    public override fun invoke(effectModel: VideoEffect) {
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SaveHasClickVideoEffectJob().run()
        }
        EventAgent.logEvent(
            "video_enhance_effect_choose",
            bundleOf("type" to effectModel.name)
        )
        viewModel.selectedEffectId.value = effectModel.downloadUrl
        val onResult = ListInsertAction(0, viewModel, effectModel)
        // Cancelling the previous job first keeps a slower earlier selection from delivering its
        // filters after this one.
        viewModel.metadataJob?.cancel(null as CancellationException?)

        val job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            CreateFilterEffectJob(viewModel, effectModel, onResult).run()
        }
        // This handler runs however the job ends, including when a later tap cancels it.
        job.invokeOnCompletion(TimelineInsertAction(0, viewModel, effectModel))
        viewModel.metadataJob = job
    }
}
